/*
 * Reaches the long instance fields of CipherState by reflection, kept in name order in WORDS, so
 * any state can be set from a long array and read back as one. Each round is built by its
 * constructor from a CipherState and run through BlockTransform.transform. The expected result is
 * always taken from a fresh instance of the same round run on its own state, compared word by
 * word.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.function.Function;
import org.junit.Test;

/**
 * Checks the rules the round comments state: the rounds share one CipherState through
 * BlockTransform, every bit position is computed on its own, and the byte arrays are never touched.
 */
public class CipherRoundsTest {
    /**
     * The sharing test runs these in list order, so after round r the shared state must equal
     * rounds 0 to r applied in turn.
     */
    private static final List<Function<CipherState, BlockTransform>> ROUNDS = Arrays.asList(
            BitsliceRound::new, BitslicedCipher::new, PermutationRound::new, SlicedPermutation::new);

    private static final Field[] WORDS = words();

    private static Field[] words() {
        List<Field> words = new ArrayList<>();
        for (Field f : CipherState.class.getDeclaredFields()) {
            if (f.getType() == long.class && !Modifier.isStatic(f.getModifiers())) {
                words.add(f);
            }
        }
        // getDeclaredFields gives no set order, so sorting by name fixes each word's index for
        // both read and stateOf.
        words.sort(Comparator.comparing(Field::getName));
        return words.toArray(new Field[0]);
    }

    private static long[] read(CipherState s) throws IllegalAccessException {
        long[] v = new long[WORDS.length];
        for (int i = 0; i < v.length; i++) {
            v[i] = WORDS[i].getLong(s);
        }
        return v;
    }

    /**
     * Starts from a new CipherState and overwrites every word, so any other fields keep what the
     * constructor gave them.
     */
    private static CipherState stateOf(long[] v) throws IllegalAccessException {
        CipherState s = new CipherState();
        for (int i = 0; i < v.length; i++) {
            WORDS[i].setLong(s, v[i]);
        }
        return s;
    }

    private static long[] random(long seed) {
        Random random = new Random(seed);
        long[] v = new long[WORDS.length];
        for (int i = 0; i < v.length; i++) {
            v[i] = random.nextLong();
        }
        return v;
    }

    @Test
    public void roundsShareOneStateThroughTheInterface() throws Exception {
        CipherState shared = new CipherState();
        List<BlockTransform> rounds = new ArrayList<>();
        for (Function<CipherState, BlockTransform> round : ROUNDS) {
            rounds.add(round.apply(shared));
        }
        long[] start = random(1);
        for (int i = 0; i < WORDS.length; i++) {
            WORDS[i].setLong(shared, start[i]); // written after construction: held by reference
        }
        // expected is carried forward: round r alone, applied to the previous expected value, must
        // give what the shared state holds after the shared round r.
        long[] expected = start;
        for (int r = 0; r < rounds.size(); r++) {
            CipherState alone = stateOf(expected);
            ROUNDS.get(r).apply(alone).transform(null, null);
            expected = read(alone);
            rounds.get(r).transform(null, null);
            assertArrayEquals("after round " + r, expected, read(shared));
        }
        // Guards against a chain in which no round changes anything, which would pass every step.
        assertNotEquals(Arrays.toString(start), Arrays.toString(read(shared)));
    }

    @Test
    public void everyLaneIsComputedOnItsOwn() throws Exception {
        for (int r = 0; r < ROUNDS.size(); r++) {
            long[] in = random(42 + r);
            CipherState sliced = stateOf(in);
            ROUNDS.get(r).apply(sliced).transform(null, null);
            long[] out = read(sliced);
            // For each bit k, the lane state sets every word to all ones or all zeros after bit k
            // of the input; e.g. with in[i] = 5 (binary 101), lane 2 gives -1 and lane 1 gives 0.
            for (int k = 0; k < 64; k++) {
                long[] laneIn = new long[in.length];
                for (int i = 0; i < in.length; i++) {
                    laneIn[i] = (in[i] >>> k & 1) != 0 ? -1L : 0L;
                }
                CipherState lane = stateOf(laneIn);
                ROUNDS.get(r).apply(lane).transform(null, null);
                long[] laneOut = read(lane);
                // Each output word of the lane run must be all ones or all zeros after bit k of
                // the full run, so bit k depends only on bit k of the inputs.
                for (int i = 0; i < out.length; i++) {
                    long want = (out[i] >>> k & 1) != 0 ? -1L : 0L;
                    assertEquals("round " + r + " lane " + k + " " + WORDS[i].getName(),
                            want, laneOut[i]);
                }
            }
        }
    }

    @Test
    public void byteArraysAreNotTouched() throws Exception {
        for (Function<CipherState, BlockTransform> round : ROUNDS) {
            byte[] input = {1, 2, 3, 4};
            byte[] output = {5, 6, 7, 8};
            round.apply(stateOf(random(7))).transform(input, output);
            assertArrayEquals(new byte[] {1, 2, 3, 4}, input);
            assertArrayEquals(new byte[] {5, 6, 7, 8}, output);
            // The same start is also run with null arrays, which must finish without an exception.
            round.apply(stateOf(random(7))).transform(null, null);
        }
    }
}
