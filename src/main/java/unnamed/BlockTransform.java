package unnamed;

/**
 * One fixed round over a shared CipherState. Implementations work only on the bitsliced words of
 * that state; the byte arrays are not read or written, so either may be null.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
