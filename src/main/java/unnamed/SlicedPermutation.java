package unnamed;

/**
 * Bitsliced boolean circuit that updates the words of the shared state in place.
 * The byte arrays passed to {@link #transform(byte[], byte[])} are not read or written.
 */
final class SlicedPermutation implements BlockTransform {

    /**
     * The one CipherState whose numbered words this circuit reads and rewrites. The constructor
     * keeps the reference it is given, so each transform call changes the words that any other
     * holder of the same object sees afterwards.
     */
    private final CipherState state;

    /**
     * Only stores the reference and touches no word until transform runs. The words that transform
     * reads before assigning them must already hold their intended values when it is first called.
     */
    SlicedPermutation(CipherState state) {
        this.state = state;
    }

    /**
     * Runs one fixed straight-line sequence of AND, OR, XOR and NOT on whole words, with no
     * branches or loops, so the same statements execute whatever the words contain. Every operator
     * is bitwise, so each bit position evaluates its own copy of the circuit independently of its
     * neighbours. Results stay in state, so a second call starts from the words the first call
     * left.
     */
    @Override
    public final void transform(byte[] input, byte[] output) {
        // Words play two roles: statements of the form "w ^= ..." fold a value into a word that is
        // carried forward, while plain assignments reuse a word as scratch. Here w1 is scratch.
        // After the XOR with w144 below, it is next read when w139 is completed for the update of
        // w21, and it is then overwritten from w26 and w135.
        state.w1 = state.w26 & state.w66;
        state.w1 ^= state.w139;
        state.w1 |= state.w42;
        state.w1 &= ~state.w124;

        // w177 becomes w50 ^ (w26 & ~w4) and flips w144, which then flips w1. w144 must change
        // before it is folded into w1 so that w1 picks up the updated value.
        state.w177 = state.w26 & ~state.w4;
        state.w177 ^= state.w50;
        state.w144 ^= state.w177;
        state.w1 ^= state.w144;

        // Reads the value w181 held on entry before overwriting it, so this result depends on what
        // the caller or a previous call left in state.
        state.w181 = state.w26 & ~state.w181;
        state.w181 ^= state.w184;
        // w138 still holds its entry value here. XORing in w181 and passing the sum into w174 must
        // finish before the next block reuses w138 as scratch.
        state.w138 ^= state.w181;
        state.w174 ^= state.w138;

        // w26 & ~w4 is formed again because w177 no longer holds it. This copy is XORed with w66
        // rather than w50 and carried through w100 into w148.
        state.w138 = state.w26 & ~state.w4;
        state.w138 ^= state.w66;
        state.w100 ^= state.w138;
        state.w148 ^= state.w100;

        state.w100 = state.w26 & ~state.w50;
        state.w44 ^= state.w100;
        state.w64 ^= state.w44;

        // w139 first becomes w180 ^ (w26 & w139) and is folded into w168. It is then narrowed by
        // w42 and XORed with w71 for the later w34-selected update of w21, so reordering these two
        // uses would give w168 a different value.
        state.w139 = state.w26 & state.w139;
        state.w139 ^= state.w180;
        state.w168 ^= state.w139;

        state.w139 = state.w42 & state.w139;
        state.w139 ^= state.w71;

        // Toggling w186 by w26 first means the AND-NOT below masks w42 with w186 ^ w26 rather than
        // with w186 alone. Per bit: w186=1, w26=1 and w42=1 toggle w186 to 0, so w42 passes and
        // the result before the OR with w124 is 1.
        state.w186 ^= state.w26;
        state.w186 = state.w42 & ~state.w186;
        state.w186 ^= state.w127;
        state.w186 |= state.w124;
        state.w186 ^= state.w168;

        // Each ^= adds the already updated word on its left, so w5 ends as its old value XOR the
        // entry values of w82, w101, w128 and w122. Right after, those four words are reused as
        // scratch, so only w5 keeps the sum.
        state.w128 ^= state.w122;
        state.w101 ^= state.w128;
        state.w82 ^= state.w101;
        state.w5 ^= state.w82;
        // Through the OR chain, w101 becomes w37 | w21 | w5.
        state.w82 = state.w21 | state.w5;
        state.w101 = state.w37 | state.w82;
        // With w82 set to w21 | w5, clearing w21 leaves w5 & ~w21 in w128. The next two statements
        // clear w37 from the OR and XOR the result with w5. That gives w37 where w5 is 1 and w21 &
        // ~w37 where w5 is 0.
        state.w128 = state.w82 & ~state.w21;
        state.w82 = state.w82 & ~state.w37;
        state.w82 = state.w5 ^ state.w82;
        // w122 now holds w5 & w21. w168 becomes (w5 & ~w21) ^ (w37 | w122) and is folded into w165
        // before w128 is reused.
        state.w122 = state.w5 & state.w21;
        state.w168 = state.w37 | state.w122;
        state.w168 = state.w128 ^ state.w168;

        state.w165 ^= state.w168;
        // An OR followed by an XOR with the same operand isolates the other operand: (w37 | w122)
        // ^ w122 equals w37 & ~w122. Per bit, w122=1 gives 1 ^ 1 = 0, and w122=0 gives w37.
        state.w128 = state.w37 | state.w122;
        state.w128 = state.w122 ^ state.w128;
        // w127 and w180 both start as w122 & ~w37. XORing that back into w122 leaves w122 & w37,
        // which is then inverted and masked with w29. w127 keeps the plain w122 & ~w37 until it is
        // XORed with w181.
        state.w127 = state.w122 & ~state.w37;
        state.w71 = state.w37 | state.w122;
        state.w71 = state.w29 & state.w71;
        state.w180 = state.w122 & ~state.w37;
        state.w180 = state.w122 ^ state.w180;
        state.w180 = state.w29 & ~state.w180;
        // From here w122 means w154 & ~w5, using the w5 from the chain above; the w5 & w21 value
        // it held before is gone.
        state.w122 = state.w154 & ~state.w5;
        state.w49 ^= state.w122;
        state.w49 = state.w121 | state.w49;
        // XORing a word with a term from which that same word was masked out yields an OR. Here
        // w122 ^ (w33 & ~w122) equals w122 | w33, because where w122 is 1 the masked term is 0.
        // The result is then cleared wherever w121 is 1.
        state.w44 = state.w33 & ~state.w122;
        state.w44 = state.w122 ^ state.w44;
        state.w44 = state.w44 & ~state.w121;
        // The mask w33 & ~w122 is built twice. The first copy is turned into w5 ^ mask and
        // consumed by w49, so the mask is rebuilt for its later XOR with w91.
        state.w100 = state.w33 & ~state.w122;
        state.w100 = state.w5 ^ state.w100;

        state.w49 ^= state.w100;
        state.w100 = state.w33 & ~state.w122;
        state.w138 = state.w5 | state.w122;
        state.w66 = state.w138 & ~state.w121;
        state.w28 = state.w138 ^ state.w28;
        state.w181 = state.w138 ^ state.w33;
        state.w138 = state.w33 & state.w138;
        state.w138 = state.w122 ^ state.w138;
        state.w184 = state.w138 & ~state.w121;
        state.w144 = state.w33 & ~state.w5;
        state.w177 = state.w121 | state.w144;

        state.w177 = state.w181 ^ state.w177;
        state.w177 = state.w51 | state.w177;
        // w181 is reused as w5 ^ w21 and feeds several w29 and w37 masks below. Its entry value
        // was already consumed near the top.
        state.w181 = state.w5 ^ state.w21;
        state.w52 = state.w181 & ~state.w37;
        state.w52 = state.w5 ^ state.w52;
        state.w166 = state.w29 & ~state.w181;
        state.w166 = state.w82 ^ state.w166;
        state.w166 = state.w84 & ~state.w166;

        state.w101 = state.w181 ^ state.w101;
        state.w101 = state.w29 & ~state.w101;
        state.w101 = state.w52 ^ state.w101;

        state.w52 = state.w181 & ~state.w37;
        state.w52 = state.w21 ^ state.w52;
        state.w82 = state.w29 & ~state.w52;
        state.w82 = state.w5 ^ state.w82;
        state.w82 = state.w84 & state.w82;
        state.w82 = state.w165 ^ state.w82;
        // w29 & ~w52 was already formed once, but that copy became w82. Recomputing it gives w52
        // its own copy, which is XORed with w128, which still holds the (w37 | w122) ^ w122 formed
        // earlier.
        state.w52 = state.w29 & ~state.w52;

        state.w52 = state.w128 ^ state.w52;
        state.w52 = state.w84 & ~state.w52;

        state.w128 = state.w29 & ~state.w181;
        state.w128 = state.w168 ^ state.w128;
        state.w128 = state.w84 & state.w128;
        state.w128 = state.w101 ^ state.w128;

        // w101 takes w121 | w128 before w128 is narrowed to w128 & w121. If the two were swapped,
        // w101 would be w121 | (w128 & w121), which is just w121.
        state.w101 = state.w121 | state.w128;
        state.w128 = state.w128 & state.w121;
        state.w127 = state.w181 ^ state.w127;
        state.w180 = state.w127 ^ state.w180;
        state.w166 = state.w180 ^ state.w166;
        state.w180 = state.w121 | state.w166;
        state.w180 = state.w82 ^ state.w180;

        // w108 is updated, and w180 captures w93 ^ w108 from the new value. That w180 is next read
        // when w162 is built in the w99 block, and neither w108 nor w93 is reassigned before that
        // read.
        state.w108 ^= state.w180;
        state.w180 = state.w93 ^ state.w108;
        state.w166 = state.w121 & state.w166;
        state.w166 = state.w82 ^ state.w166;

        state.w164 ^= state.w166;
        // A shape used throughout: x = s & x followed by x = y ^ x gives y where the selector s is
        // 0 and x ^ y where s is 1. Here s is the freshly updated w164, and the result is folded
        // into w41.
        state.w119 = state.w164 & state.w119;
        state.w119 = state.w131 ^ state.w119;
        state.w41 ^= state.w119;
        state.w119 = state.w164 ^ state.w38;
        state.w131 = state.w38 & state.w164;
        // w6 is read with its entry value before being replaced by w38 & ~w164, the same value
        // that is also stored in w173. Likewise w131 and w58 both get w38 & w164.
        state.w6 = state.w164 & ~state.w6;
        state.w6 = state.w173 ^ state.w6;
        state.w84 ^= state.w6;
        state.w6 = state.w38 & ~state.w164;
        state.w173 = state.w38 & ~state.w164;
        state.w58 = state.w164 & ~state.w58;
        state.w58 = state.w172 ^ state.w58;
        state.w31 ^= state.w58;
        state.w58 = state.w38 & state.w164;
        // Only the bits of w83's entry value where w164 is 0 survive. They are XORed with w172 and
        // then with w154, which still holds its entry value here.
        state.w83 = state.w83 & ~state.w164;
        state.w83 = state.w172 ^ state.w83;

        state.w83 ^= state.w154;
        // Another accumulation chain. w34 absorbs the new w101, which already contains w52 and
        // w71, and w71 already contains w127. w34 then acts as the selector in the next few
        // blocks.
        state.w71 ^= state.w127;
        state.w52 ^= state.w71;
        state.w101 ^= state.w52;
        state.w34 ^= state.w101;
        // With w34 as selector, each block passes the second word unchanged where w34 is 0 and
        // XORs in the first word where it is 1. The outcomes are folded into w161, w7, w47 and w21
        // in turn. The w64 and w139 blocks invert the first word before masking it.
        state.w148 = state.w34 & state.w148;
        state.w148 = state.w68 ^ state.w148;
        state.w161 ^= state.w148;
        state.w174 = state.w34 & state.w174;
        state.w174 = state.w186 ^ state.w174;
        state.w7 ^= state.w174;
        state.w64 = state.w34 & ~state.w64;
        state.w64 = state.w74 ^ state.w64;
        state.w47 ^= state.w64;
        // Four words receive the same w47 & w31 so that each can be changed on its own later: w186
        // is XORed with w39, w74 with w167, w174 with w100 and w64 with w155.
        state.w64 = state.w47 & state.w31;
        state.w74 = state.w47 & state.w31;
        state.w174 = state.w47 & state.w31;
        state.w186 = state.w47 & state.w31;
        state.w139 = state.w34 & ~state.w139;
        state.w139 = state.w1 ^ state.w139;
        state.w21 ^= state.w139;
        state.w139 = state.w84 | state.w21;
        // w149 is updated and then acts as the selector throughout the following run. Most blocks
        // there add an OR or AND with w2 after the select-then-XOR shape.
        state.w128 ^= state.w52;
        state.w149 ^= state.w128;
        state.w114 = state.w114 & state.w149;
        state.w114 = state.w171 ^ state.w114;
        state.w60 = state.w60 & state.w149;
        state.w60 = state.w97 ^ state.w60;
        // Masking with ~w2 and then XORing with w114 leaves w114 unchanged where w2 is 1 and adds
        // the selected term where w2 is 0. The OR with w2 in the w114 and w175 blocks instead
        // forces those bits to 1.
        state.w60 = state.w60 & ~state.w2;
        state.w60 = state.w114 ^ state.w60;
        state.w114 = state.w149 & ~state.w81;
        state.w114 = state.w175 ^ state.w114;
        state.w114 = state.w114 | state.w2;
        state.w175 = state.w149 & ~state.w142;
        state.w175 = state.w19 ^ state.w175;
        state.w175 = state.w175 | state.w2;
        state.w94 = state.w149 & ~state.w94;
        state.w94 = state.w142 ^ state.w94;
        state.w94 = state.w2 & state.w94;
        state.w56 = state.w56 & state.w149;
        state.w56 = state.w40 ^ state.w56;
        // w171 was read with its entry value when w114 was first built. The OR here forces 1 where
        // w149 is 1, so the following XOR yields ~w81 at those bits.
        state.w171 = state.w149 | state.w171;
        state.w171 = state.w81 ^ state.w171;
        state.w114 = state.w171 ^ state.w114;
        state.w94 = state.w171 ^ state.w94;
        state.w102 ^= state.w149;
        state.w175 = state.w102 ^ state.w175;
        state.w167 = state.w149 & state.w167;
        state.w167 = state.w97 ^ state.w167;
        state.w167 = state.w167 | state.w2;
        state.w167 = state.w56 ^ state.w167;
        // w56 is rebuilt from w19 before w19 is toggled by w149, so it still sees w19's entry
        // value.
        state.w56 = state.w19 & ~state.w149;
        state.w56 = state.w2 | state.w56;
        state.w97 = state.w149 & ~state.w97;
        state.w97 = state.w95 ^ state.w97;
        state.w56 = state.w97 ^ state.w56;
        state.w97 = state.w149 & ~state.w24;
        state.w97 = state.w72 ^ state.w97;
        state.w97 = state.w97 & ~state.w2;
        state.w19 ^= state.w149;
        state.w97 = state.w19 ^ state.w97;
        state.w136 = state.w149 & ~state.w136;
        state.w136 = state.w158 ^ state.w136;
        state.w136 = state.w2 | state.w136;
        state.w183 = state.w149 & state.w183;
        state.w183 = state.w185 ^ state.w183;
        state.w136 = state.w183 ^ state.w136;
        // w183 and w185 both start as w33 & ~w5. w185 is refined at once and again further down,
        // while w183 keeps this value until it is XORed with w91.
        state.w183 = state.w33 & ~state.w5;
        state.w185 = state.w33 & ~state.w5;
        state.w185 = state.w122 ^ state.w185;
        state.w185 = state.w185 & ~state.w121;
        // w158 becomes w154 | w5, and w19, w72 and w122 all start as w33 & ~w158. w122 then
        // becomes w158 ^ (w33 & ~w158), which equals w158 | w33 by the identity noted above.
        state.w158 = state.w154 | state.w5;
        state.w19 = state.w33 & ~state.w158;
        state.w72 = state.w33 & ~state.w158;
        state.w72 = state.w122 ^ state.w72;
        state.w122 = state.w33 & ~state.w158;
        state.w122 = state.w158 ^ state.w122;
        // Once its OR form has fed the three masks, w158 is reused as w154 & w5. That AND form is
        // what is later XORed with w33 & w91.
        state.w158 = state.w154 & state.w5;
        state.w95 = state.w5 & ~state.w154;
        state.w185 = state.w95 ^ state.w185;
        state.w185 = state.w51 | state.w185;
        state.w185 = state.w49 ^ state.w185;
        // The same identity again: w95 ^ (w33 & ~w95) is w95 | w33, which is then cleared wherever
        // w121 is 1.
        state.w49 = state.w33 & ~state.w95;
        state.w49 = state.w95 ^ state.w49;
        state.w49 = state.w121 & ~state.w49;
        state.w49 = state.w144 ^ state.w49;
        state.w49 = state.w51 | state.w49;
        // Clearing w95 from w5 leaves w5 & w154, since w95 is the part of w5 outside w154. Per
        // bit, w5=1 with w154=1 gives 1, while w5=1 with w154=0 gives 0.
        state.w144 = state.w5 & ~state.w95;
        state.w102 = state.w121 | state.w144;
        state.w91 = state.w144 ^ state.w91;
        state.w177 = state.w91 ^ state.w177;
        // w91 briefly holds w95 ^ (w33 & w95), which is w95 & ~w33. It is then replaced by w154 ^
        // w5, the value read from the w100 update onward.
        state.w91 = state.w33 & state.w95;
        state.w91 = state.w95 ^ state.w91;
        state.w171 = state.w91 & state.w121;
        state.w171 = state.w144 ^ state.w171;
        state.w171 = state.w51 | state.w171;
        state.w66 = state.w91 ^ state.w66;
        state.w66 = state.w51 | state.w66;
        state.w144 = state.w121 | state.w91;
        state.w144 = state.w138 ^ state.w144;
        state.w171 = state.w144 ^ state.w171;
        state.w102 = state.w91 ^ state.w102;
        state.w102 = state.w102 & ~state.w51;
        state.w91 = state.w154 ^ state.w5;
        state.w100 = state.w91 ^ state.w100;
        state.w100 = state.w100 & ~state.w121;
        state.w100 = state.w122 ^ state.w100;
        state.w102 = state.w100 ^ state.w102;
        // w123 is the last selector before the result is folded into w135. w135 then drives the
        // next long block together with w10, w26 and w34.
        state.w102 = state.w123 & ~state.w102;
        state.w102 = state.w171 ^ state.w102;
        state.w135 ^= state.w102;
        state.w102 = state.w26 & state.w135;
        state.w102 = state.w102 & ~state.w34;
        state.w102 = state.w105 | state.w102;
        // w171 becomes w10 ^ w135 from w10's entry value. w10 is assigned only once in the method,
        // far below, so every read of w10 above that point sees its entry value.
        state.w171 = state.w10 ^ state.w135;
        state.w100 = state.w26 & state.w171;
        state.w122 = state.w171 ^ state.w26;
        state.w144 = state.w10 & ~state.w135;
        state.w138 = state.w26 & state.w144;
        state.w138 = state.w10 ^ state.w138;
        state.w81 = state.w138 | state.w34;
        state.w81 = state.w10 ^ state.w81;
        state.w81 = state.w105 | state.w81;
        state.w142 = state.w26 & state.w144;
        state.w128 = state.w34 & ~state.w142;
        state.w128 = state.w10 ^ state.w128;
        state.w52 = state.w34 & ~state.w142;
        state.w52 = state.w171 ^ state.w52;
        state.w142 = state.w34 & state.w142;
        state.w142 = state.w26 ^ state.w142;
        state.w142 = state.w142 & ~state.w105;
        state.w142 = state.w52 ^ state.w142;
        state.w52 = state.w26 & ~state.w144;
        state.w52 = state.w135 ^ state.w52;
        // By the identity above, w1 becomes w135 | w26. A copy masked with ~w34 goes to w148, and
        // w1 itself keeps the masked form until it is XORed with w97.
        state.w1 = state.w26 & ~state.w135;
        state.w1 = state.w135 ^ state.w1;
        state.w148 = state.w1 & ~state.w34;
        state.w148 = state.w26 ^ state.w148;
        state.w148 = state.w105 | state.w148;
        state.w1 = state.w1 & ~state.w34;
        state.w175 = state.w135 & ~state.w175;
        state.w175 = state.w94 ^ state.w175;
        // w37 is updated from the w135-selected w175 and then expanded into its combinations with
        // w7. w68 and w101 both equal w37 & ~w7, and w127 and w172 both equal w7 & ~w37. For
        // example, w7=1 and w37=0 give w127 and w172 bit 1, and w68 and w101 bit 0.
        state.w37 ^= state.w175;
        state.w175 = state.w7 ^ state.w37;
        state.w94 = state.w7 & state.w37;
        state.w68 = state.w37 & ~state.w94;
        state.w101 = state.w37 & ~state.w7;
        state.w71 = state.w7 | state.w37;
        state.w127 = state.w71 & ~state.w37;
        state.w172 = state.w7 & ~state.w37;
        state.w167 = state.w135 & ~state.w167;
        state.w167 = state.w114 ^ state.w167;
        state.w89 ^= state.w167;
        // w167 becomes w135 & w10 & w26, built in two steps.
        state.w167 = state.w135 & state.w10;
        state.w167 = state.w26 & state.w167;
        state.w167 = state.w144 ^ state.w167;
        state.w167 = state.w34 & state.w167;
        // w114 = w10 | w135 is kept for the later XOR with w26 & ~w97. w144 becomes w114 ^ w26
        // only after its earlier value, w10 & ~w135, has fed w138, w142, w52, w167 and w166.
        state.w114 = state.w10 | state.w135;
        state.w166 = state.w26 & ~state.w114;
        state.w166 = state.w144 ^ state.w166;
        state.w166 = state.w166 & ~state.w34;
        state.w144 = state.w114 ^ state.w26;
        state.w167 = state.w144 ^ state.w167;
        state.w81 = state.w167 ^ state.w81;
        state.w100 = state.w114 ^ state.w100;
        state.w100 = state.w100 | state.w34;
        state.w100 = state.w138 ^ state.w100;

        // w60 and w136 still hold their w149-stage results here. After w67 absorbs their w135
        // selection, both words are reused as scratch.
        state.w60 = state.w135 & ~state.w60;
        state.w60 = state.w136 ^ state.w60;
        state.w67 ^= state.w60;
        state.w60 = state.w26 & ~state.w135;
        state.w60 = state.w34 & ~state.w60;
        state.w136 = state.w26 & state.w135;
        state.w136 = state.w171 ^ state.w136;
        state.w136 = state.w136 | state.w34;
        state.w136 = state.w10 ^ state.w136;
        state.w136 = state.w136 & ~state.w105;
        state.w136 = state.w100 ^ state.w136;
        state.w136 = state.w2 & ~state.w136;
        state.w136 = state.w81 ^ state.w136;
        state.w134 ^= state.w136;
        state.w97 = state.w135 & ~state.w97;
        state.w97 = state.w56 ^ state.w97;
        state.w15 ^= state.w97;
        // w97 is w135 & ~w10, so w135 & ~w97 equals w135 & w10. w97 keeps the one-sided difference
        // for w1 and for later masks.
        state.w97 = state.w135 & ~state.w10;
        state.w56 = state.w135 & ~state.w97;
        state.w56 = state.w34 & ~state.w56;
        state.w56 = state.w105 | state.w56;
        state.w56 = state.w128 ^ state.w56;
        state.w56 = state.w2 & ~state.w56;
        state.w1 = state.w97 ^ state.w1;
        state.w1 = state.w105 | state.w1;
        state.w1 = state.w166 ^ state.w1;
        state.w1 = state.w2 & state.w1;
        state.w1 = state.w142 ^ state.w1;
        // w39 is updated, and w1 is reused as w39 & w31. The block that follows forms the AND,
        // AND-NOT, OR and XOR combinations of w39 with w31, w47 and w7, many of them masked by
        // w89.
        state.w39 ^= state.w1;
        state.w1 = state.w39 & state.w31;
        state.w142 = state.w47 & state.w1;
        state.w142 = state.w39 ^ state.w142;
        state.w142 = state.w89 & ~state.w142;
        state.w166 = state.w47 & state.w1;
        state.w128 = state.w47 & ~state.w39;
        state.w128 = state.w31 ^ state.w128;
        state.w128 = state.w128 | state.w89;
        state.w136 = state.w39 & state.w7;
        state.w81 = state.w7 & ~state.w136;
        state.w186 = state.w39 ^ state.w186;
        state.w100 = state.w47 & ~state.w39;
        state.w171 = state.w39 & ~state.w7;
        // With w167 = w31 ^ w39, w47 & ~w167 keeps w47 only where w31 and w39 agree, and w47 &
        // w167 keeps it only where they differ. Per bit, w31=1 and w39=0 pass w47 into w181 and
        // w168.
        state.w167 = state.w31 ^ state.w39;
        state.w144 = state.w47 & ~state.w167;
        state.w144 = state.w31 ^ state.w144;
        state.w144 = state.w89 & state.w144;
        state.w144 = state.w39 ^ state.w144;
        state.w82 = state.w47 & ~state.w167;
        state.w82 = state.w1 ^ state.w82;
        state.w82 = state.w82 & ~state.w89;
        state.w181 = state.w47 & state.w167;
        state.w168 = state.w47 & state.w167;
        state.w74 = state.w167 ^ state.w74;
        state.w74 = state.w74 & ~state.w89;
        state.w165 = state.w47 & ~state.w167;
        state.w176 = state.w39 & state.w15;
        state.w182 = state.w31 | state.w39;
        state.w100 = state.w182 ^ state.w100;
        state.w111 = state.w100 | state.w89;
        state.w111 = state.w168 ^ state.w111;
        state.w142 = state.w100 ^ state.w142;
        state.w182 = state.w47 & ~state.w182;
        state.w182 = state.w1 ^ state.w182;
        state.w74 = state.w182 ^ state.w74;
        state.w182 = state.w89 & state.w182;
        state.w1 = state.w7 & ~state.w39;
        state.w100 = state.w31 & ~state.w39;
        state.w181 = state.w100 ^ state.w181;
        state.w128 = state.w181 ^ state.w128;
        state.w181 = state.w100 | state.w89;
        state.w178 = state.w47 & ~state.w100;
        state.w174 = state.w100 ^ state.w174;
        state.w99 = state.w174 & ~state.w89;
        state.w99 = state.w186 ^ state.w99;
        state.w174 = state.w174 & ~state.w89;
        state.w174 = state.w31 ^ state.w174;
        // w100 was w31 & ~w39, so ORing w39 back in makes it w31 | w39 for w163 and w168.
        state.w100 = state.w100 | state.w39;
        state.w163 = state.w47 & state.w100;
        state.w163 = state.w163 & ~state.w89;
        state.w165 = state.w100 ^ state.w165;
        state.w165 = state.w89 & state.w165;
        state.w165 = state.w168 ^ state.w165;
        state.w168 = state.w47 & state.w100;
        state.w168 = state.w100 ^ state.w168;
        state.w168 = state.w168 & ~state.w89;
        state.w168 = state.w186 ^ state.w168;
        // After its last read, w186 is reused as w39 | w7, and clearing w7 from it gives w39 &
        // ~w7.
        state.w186 = state.w39 | state.w7;
        state.w100 = state.w186 & ~state.w7;
        state.w113 = state.w15 | state.w100;
        state.w155 = state.w39 & ~state.w31;
        state.w166 = state.w155 ^ state.w166;
        state.w182 = state.w166 ^ state.w182;
        state.w166 = state.w166 & ~state.w89;
        state.w166 = state.w39 ^ state.w166;
        state.w178 = state.w155 ^ state.w178;
        state.w181 = state.w178 ^ state.w181;
        state.w178 = state.w47 & state.w155;
        state.w178 = state.w167 ^ state.w178;
        state.w163 = state.w178 ^ state.w163;
        state.w64 = state.w155 ^ state.w64;
        state.w178 = state.w64 & ~state.w89;
        state.w178 = state.w155 ^ state.w178;
        state.w64 = state.w64 & ~state.w89;
        state.w64 = state.w47 ^ state.w64;
        state.w155 = state.w39 ^ state.w7;
        state.w167 = state.w26 & state.w97;
        state.w60 = state.w167 ^ state.w60;
        state.w60 = state.w60 & ~state.w105;
        state.w167 = state.w34 & ~state.w97;
        state.w167 = state.w122 ^ state.w167;
        state.w60 = state.w167 ^ state.w60;
        state.w56 = state.w60 ^ state.w56;
        // w56 receives w33 as its final XOR term. It is later paired with w51 and w5 in many
        // masks.
        state.w56 ^= state.w33;
        state.w97 = state.w26 & ~state.w97;
        state.w97 = state.w114 ^ state.w97;
        state.w114 = state.w34 & ~state.w97;
        state.w114 = state.w52 ^ state.w114;
        state.w148 = state.w114 ^ state.w148;
        state.w148 = state.w2 & ~state.w148;
        state.w97 = state.w34 & state.w97;
        state.w97 = state.w138 ^ state.w97;
        state.w102 = state.w97 ^ state.w102;
        state.w148 = state.w102 ^ state.w148;
        // w45 is updated, and w148 and w102 both take w7 & w45. w127, which still holds w7 & ~w37,
        // is then inverted under w45.
        state.w45 ^= state.w148;
        state.w148 = state.w7 & state.w45;
        state.w102 = state.w7 & state.w45;
        state.w127 = state.w45 & ~state.w127;
        state.w19 = state.w91 ^ state.w19;
        state.w184 = state.w19 ^ state.w184;
        state.w183 = state.w91 ^ state.w183;
        state.w44 = state.w183 ^ state.w44;
        state.w49 = state.w44 ^ state.w49;
        // w154 still holds its entry value here, as it does in every read of it above.
        state.w44 = state.w33 & ~state.w91;
        state.w44 = state.w154 ^ state.w44;
        state.w44 = state.w44 & ~state.w51;
        state.w44 = state.w72 ^ state.w44;
        state.w44 = state.w123 & ~state.w44;
        state.w44 = state.w49 ^ state.w44;
        // w20 is updated. w4 | w20 with w4 cleared equals w20 & ~w4, so w44 is the part of w20
        // outside w4, and w49, w72, w154 and w183 all start from w36 | w44.
        state.w20 ^= state.w44;
        state.w44 = state.w4 | state.w20;
        state.w44 = state.w44 & ~state.w4;
        state.w49 = state.w36 | state.w44;
        state.w49 = state.w4 ^ state.w49;
        state.w72 = state.w36 | state.w44;
        state.w154 = state.w36 | state.w44;
        state.w183 = state.w36 | state.w44;
        state.w19 = state.w4 & ~state.w20;

        state.w19 = state.w19 & ~state.w36;
        state.w19 = state.w44 ^ state.w19;
        state.w19 = state.w140 & ~state.w19;
        // w44 becomes w20 & w4, so w4 & ~w44 is w4 & ~w20, the same value used for w19 just above.
        state.w44 = state.w20 & state.w4;
        state.w97 = state.w4 & ~state.w44;
        state.w138 = state.w36 | state.w97;
        state.w138 = state.w44 ^ state.w138;
        // After w138 has used the AND form, w44 returns to w20 & ~w4.
        state.w44 = state.w20 & ~state.w4;
        state.w72 = state.w44 ^ state.w72;

        state.w72 = state.w140 & ~state.w72;
        state.w114 = state.w44 & ~state.w36;
        state.w114 = state.w140 & ~state.w114;
        state.w44 = state.w44 & ~state.w36;
        state.w44 = state.w97 ^ state.w44;
        state.w72 = state.w44 ^ state.w72;

        state.w114 = state.w44 ^ state.w114;
        state.w44 = state.w140 & state.w20;
        // w97 = w20 ^ w4 is read in several blocks before it is replaced by w140 & w97.
        state.w97 = state.w20 ^ state.w4;
        state.w154 = state.w97 ^ state.w154;
        state.w44 = state.w154 ^ state.w44;
        state.w154 = state.w140 & state.w97;
        state.w154 = state.w49 ^ state.w154;

        state.w154 = state.w154 & state.w12;
        state.w49 = state.w36 | state.w97;
        state.w49 = state.w20 ^ state.w49;
        state.w19 = state.w49 ^ state.w19;
        state.w154 = state.w19 ^ state.w154;
        // Both halves of w154 are taken relative to w124, so w19 must read w154 before w154 is
        // cleared. Where w124 is 1, w19 gets ~w154 and w154 becomes 0; where w124 is 0, w19 is 0
        // and w154 is unchanged.
        state.w19 = state.w124 & ~state.w154;

        state.w154 = state.w154 & ~state.w124;
        state.w49 = state.w36 | state.w97;
        state.w49 = state.w4 ^ state.w49;
        state.w52 = state.w140 & ~state.w49;
        state.w52 = state.w183 ^ state.w52;
        state.w52 = state.w12 & state.w52;

        state.w52 = state.w72 ^ state.w52;
        state.w19 = state.w52 ^ state.w19;
        // w63 is updated and then selects between the pairs prepared in the w39 block. For
        // example, the result is w166 where w63 is 0 and w166 ^ w178 where it is 1.
        state.w63 ^= state.w19;
        state.w178 = state.w63 & state.w178;
        state.w178 = state.w166 ^ state.w178;
        state.w142 = state.w63 & state.w142;
        state.w142 = state.w181 ^ state.w142;
        state.w99 = state.w63 & ~state.w99;

        state.w99 = state.w168 ^ state.w99;
        state.w174 = state.w63 & ~state.w174;
        state.w174 = state.w163 ^ state.w174;
        state.w82 = state.w63 & ~state.w82;
        state.w82 = state.w74 ^ state.w82;
        state.w111 = state.w63 & state.w111;

        state.w111 = state.w165 ^ state.w111;
        state.w182 = state.w63 & ~state.w182;
        state.w182 = state.w128 ^ state.w182;
        state.w64 = state.w63 & state.w64;
        state.w64 = state.w144 ^ state.w64;
        state.w154 = state.w52 ^ state.w154;

        // w53 absorbs w154, which was just rebuilt from w52. w53 later masks many results in the
        // w29 block.
        state.w53 ^= state.w154;
        state.w49 = state.w140 & ~state.w49;

        state.w49 = state.w4 ^ state.w49;

        state.w49 = state.w12 & ~state.w49;
        state.w49 = state.w44 ^ state.w49;

        state.w97 = state.w140 & state.w97;

        state.w97 = state.w138 ^ state.w97;
        state.w97 = state.w12 & state.w97;

        state.w97 = state.w114 ^ state.w97;

        state.w114 = state.w124 & ~state.w97;
        state.w114 = state.w49 ^ state.w114;

        state.w11 ^= state.w114;

        // By the identity, w114 becomes w41 | w11. XORing w41 with w11 & w41 yields w41 & ~w11 in
        // w44, since the shared bits cancel.
        state.w114 = state.w11 & ~state.w41;

        state.w114 = state.w41 ^ state.w114;
        state.w138 = state.w11 & state.w41;
        state.w44 = state.w11 & state.w41;

        state.w44 = state.w41 ^ state.w44;
        state.w154 = state.w44 & ~state.w134;
        state.w154 = state.w138 ^ state.w154;

        state.w44 = state.w44 & ~state.w134;

        state.w138 = state.w11 & ~state.w41;
        // As was done with w154, w97 is split on w124. w124 & ~w97 already went into w11 through
        // w114; here the bits where w124 is 0 are kept, XORed with w49 and then with w123.
        state.w97 = state.w97 & ~state.w124;
        state.w97 = state.w49 ^ state.w97;

        // w52 and w144 both end up as w97 | w83, because w49 already holds w97 & ~w83.
        state.w97 ^= state.w123;
        state.w49 = state.w97 & ~state.w83;

        state.w52 = state.w49 | state.w83;
        state.w144 = state.w97 | state.w83;
        // w128 and w165 both start as w67 | w144. w165 is XORed at once with w83 & ~w97, while
        // w128 keeps this value until it is combined with w65.
        state.w128 = state.w67 | state.w144;

        state.w165 = state.w67 | state.w144;

        state.w74 = state.w97 ^ state.w83;

        state.w163 = state.w83 & state.w97;

        state.w168 = state.w83 & ~state.w97;

        state.w165 = state.w168 ^ state.w165;
        state.w181 = state.w83 & ~state.w168;
        state.w166 = state.w33 & state.w91;
        state.w166 = state.w158 ^ state.w166;
        state.w125 = state.w166 ^ state.w125;
        state.w125 = state.w125 & ~state.w51;
        state.w125 = state.w184 ^ state.w125;
        state.w125 = state.w123 & state.w125;
        state.w125 = state.w185 ^ state.w125;
        state.w132 ^= state.w125;
        // w125 is formed from the entry value of w0. w0 is overwritten only later, after a second
        // read of its entry value through ~w0.
        state.w125 = state.w0 ^ state.w132;
        state.w185 = state.w36 | state.w132;
        state.w184 = state.w132 & ~state.w48;
        state.w184 = state.w141 ^ state.w184;
        state.w184 = state.w30 | state.w184;
        state.w166 = state.w104 & ~state.w132;
        state.w166 = state.w187 ^ state.w166;
        state.w166 = state.w30 | state.w166;
        state.w156 = state.w132 & ~state.w156;
        state.w156 = state.w3 ^ state.w156;
        state.w184 = state.w156 ^ state.w184;
        state.w156 = state.w132 & state.w14;
        state.w156 = state.w18 ^ state.w156;
        state.w156 = state.w30 | state.w156;
        state.w156 = state.w125 ^ state.w156;

        state.w141 = state.w132 & ~state.w141;
        state.w141 = state.w48 ^ state.w141;
        state.w141 = state.w30 | state.w141;

        // w48 was read with its entry value above; here it becomes w104 & ~w132. Then w48 ^ (w48 &
        // ~w30) leaves w48 & w30 in w125.
        state.w48 = state.w132 & state.w104;
        state.w48 = state.w104 ^ state.w48;
        state.w125 = state.w48 & ~state.w30;
        state.w125 = state.w48 ^ state.w125;
        state.w125 = state.w125 | state.w38;

        // w48 is reassigned once more, to w132 & ~w93. It keeps that value for its reads in the
        // w108 blocks until it is reused with w18.
        state.w48 = state.w132 & ~state.w93;
        state.w18 = state.w108 & state.w48;
        state.w3 = state.w48 ^ state.w108;
        state.w3 = state.w3 & state.w36;
        state.w3 = state.w3 & ~state.w187;
        state.w158 = state.w48 & state.w36;

        state.w162 = state.w132 & ~state.w162;
        state.w162 = state.w137 ^ state.w162;
        // w17 accumulates w162, and w125 and then w112 follow in the same chain. w125 is then
        // reused as w41 ^ w112 for the block that combines w11, w41, w112 and w134.
        state.w17 = state.w162 ^ state.w17;
        state.w125 = state.w17 ^ state.w125;
        state.w112 = state.w125 ^ state.w112;
        state.w125 = state.w41 ^ state.w112;
        state.w17 = state.w125 ^ state.w11;
        state.w17 = state.w17 | state.w134;
        // w162 and w137 both start as w11 & ~w125. By the identity, w125 ^ that value is w125 |
        // w11.
        state.w162 = state.w11 & ~state.w125;
        state.w137 = state.w11 & ~state.w125;
        state.w137 = state.w125 ^ state.w137;
        state.w137 = state.w137 | state.w134;
        state.w19 = state.w112 & ~state.w41;
        state.w138 = state.w19 ^ state.w138;
        state.w138 = state.w134 & state.w138;
        state.w138 = state.w114 ^ state.w138;
        // Because w19 is w112 & ~w41, w112 & ~w19 equals w112 & w41.
        state.w72 = state.w112 & ~state.w19;
        state.w72 = state.w11 & ~state.w72;
        state.w72 = state.w19 ^ state.w72;
        state.w72 = state.w72 | state.w134;
        state.w183 = state.w11 & state.w19;
        state.w183 = state.w183 & ~state.w134;
        state.w60 = state.w19 & ~state.w134;
        state.w60 = state.w11 ^ state.w60;
        state.w167 = state.w19 ^ state.w11;
        state.w122 = state.w167 | state.w134;
        state.w122 = state.w114 ^ state.w122;
        state.w114 = state.w11 & ~state.w19;

        state.w114 = state.w125 ^ state.w114;
        state.w125 = state.w114 | state.w134;

        // Unlike the masks around it, this XOR flips every bit of w114 where w134 is 1.
        state.w114 = state.w114 ^ state.w134;
        state.w8 = state.w41 & ~state.w112;
        state.w162 = state.w8 ^ state.w162;
        state.w44 = state.w162 ^ state.w44;

        state.w162 = state.w112 | state.w8;
        state.w85 = state.w11 & state.w162;
        state.w85 = state.w8 ^ state.w85;
        state.w179 = state.w134 & state.w162;

        state.w179 = state.w167 ^ state.w179;
        state.w167 = state.w11 & state.w162;
        state.w167 = state.w19 ^ state.w167;
        state.w167 = state.w167 ^ state.w134;

        state.w160 = state.w11 & state.w162;
        state.w160 = state.w112 ^ state.w160;
        state.w160 = state.w160 | state.w134;
        state.w8 = state.w11 & state.w8;
        state.w8 = state.w19 ^ state.w8;
        state.w160 = state.w8 ^ state.w160;
        state.w8 = state.w11 & state.w112;
        state.w72 = state.w8 ^ state.w72;
        state.w8 = state.w11 & state.w112;
        state.w19 = state.w41 & state.w112;
        state.w8 = state.w19 ^ state.w8;
        state.w137 = state.w8 ^ state.w137;
        state.w19 = state.w19 ^ state.w11;
        state.w125 = state.w19 ^ state.w125;
        state.w19 = state.w112 | state.w41;
        state.w19 = state.w11 & ~state.w19;
        state.w19 = state.w162 ^ state.w19;
        state.w19 = state.w19 & ~state.w134;
        state.w19 = state.w85 ^ state.w19;
        state.w96 = state.w132 & ~state.w96;
        state.w96 = state.w98 ^ state.w96;
        state.w96 = state.w96 & ~state.w30;
        state.w98 = state.w93 ^ state.w132;
        state.w158 = state.w98 ^ state.w158;
        state.w158 = state.w187 | state.w158;
        state.w85 = state.w108 & state.w132;

        state.w162 = state.w93 & state.w132;
        state.w85 = state.w162 ^ state.w85;
        state.w85 = state.w36 | state.w85;
        state.w8 = state.w108 & ~state.w162;
        state.w8 = state.w162 ^ state.w8;
        state.w8 = state.w8 & ~state.w187;
        state.w153 = state.w108 & ~state.w162;
        state.w153 = state.w48 ^ state.w153;
        state.w153 = state.w153 & ~state.w36;
        state.w133 = state.w108 & ~state.w162;
        state.w133 = state.w132 ^ state.w133;

        state.w153 = state.w133 ^ state.w153;
        state.w3 = state.w153 ^ state.w3;
        state.w3 = state.w140 | state.w3;
        state.w153 = state.w108 & state.w162;
        state.w153 = state.w48 ^ state.w153;
        state.w153 = state.w153 & ~state.w36;
        state.w133 = state.w132 & ~state.w162;

        state.w133 = state.w108 & ~state.w133;
        state.w150 = state.w108 & state.w162;
        state.w150 = state.w36 | state.w150;
        state.w150 = state.w98 ^ state.w150;

        state.w8 = state.w150 ^ state.w8;
        state.w3 = state.w8 ^ state.w3;
        // w117 is updated and then selects, in the following block, among values built from w97,
        // w83, w168 and w67.
        state.w117 ^= state.w3;
        state.w52 = state.w117 & state.w52;

        state.w52 = state.w168 ^ state.w52;
        state.w52 = state.w67 | state.w52;
        state.w3 = state.w117 & ~state.w168;
        state.w3 = state.w168 ^ state.w3;
        state.w8 = state.w67 | state.w3;
        state.w150 = state.w117 & ~state.w168;

        state.w98 = state.w117 & state.w168;

        state.w98 = state.w83 ^ state.w98;
        state.w72 = state.w117 & state.w72;

        state.w72 = state.w125 ^ state.w72;

        state.w125 = state.w117 & state.w97;
        state.w125 = state.w74 ^ state.w125;
        state.w146 = state.w67 | state.w125;
        state.w126 = state.w67 | state.w125;
        state.w65 = state.w117 & state.w74;
        state.w128 = state.w65 ^ state.w128;

        state.w65 = state.w117 & state.w49;
        state.w143 = state.w117 & state.w97;

        state.w143 = state.w143 & ~state.w67;
        state.w143 = state.w98 ^ state.w143;

        state.w17 = state.w117 & ~state.w17;

        state.w17 = state.w60 ^ state.w17;
        state.w17 = state.w161 & state.w17;

        state.w49 ^= state.w117;
        state.w49 = state.w67 | state.w49;

        state.w49 = state.w3 ^ state.w49;
        state.w3 = state.w117 & state.w168;

        state.w3 = state.w168 ^ state.w3;
        state.w3 = state.w3 & ~state.w67;

        // w60 was read with its earlier value in the w17 update just above; only after that is it
        // reused as w67 & ~w117.
        state.w60 = state.w67 & ~state.w117;
        state.w168 = state.w117 & state.w168;

        state.w168 = state.w97 ^ state.w168;
        state.w168 = state.w67 | state.w168;

        state.w98 = state.w117 & ~state.w97;

        state.w98 = state.w83 ^ state.w98;
        state.w90 = state.w98 & state.w67;

        state.w90 = state.w125 ^ state.w90;

        state.w126 = state.w98 ^ state.w126;

        state.w163 = state.w117 & state.w163;

        state.w163 = state.w144 ^ state.w163;
        state.w146 = state.w163 ^ state.w146;

        state.w163 = state.w117 & ~state.w83;
        state.w163 = state.w97 ^ state.w163;
        state.w168 = state.w163 ^ state.w168;

        state.w160 = state.w117 & ~state.w160;
        state.w160 = state.w19 ^ state.w160;

        state.w163 = state.w117 & ~state.w97;
        state.w163 = state.w144 ^ state.w163;

        state.w183 = state.w117 & ~state.w183;
        state.w183 = state.w114 ^ state.w183;
        state.w17 = state.w183 ^ state.w17;
        state.w14 = state.w17 ^ state.w14;
        state.w17 = state.w117 & ~state.w74;
        state.w17 = state.w181 ^ state.w17;
        state.w17 = state.w67 | state.w17;
        state.w17 = state.w163 ^ state.w17;
        state.w163 = state.w117 & state.w97;
        state.w163 = state.w97 ^ state.w163;
        state.w8 = state.w163 ^ state.w8;
        state.w167 = state.w167 | state.w117;
        state.w167 = state.w19 ^ state.w167;
        state.w137 = state.w117 & ~state.w137;
        state.w137 = state.w138 ^ state.w137;
        state.w137 = state.w137 & state.w161;
        state.w137 = state.w72 ^ state.w137;
        state.w105 = state.w137 ^ state.w105;
        state.w44 = state.w117 & state.w44;
        state.w44 = state.w154 ^ state.w44;
        state.w44 = state.w161 & ~state.w44;
        state.w44 = state.w160 ^ state.w44;
        // w44 gets w76 as its last XOR term, and w160 stores its bitwise complement, so per bit
        // w44=1 makes w160 0. The same word-and-complement pairing follows for w122 with w167,
        // w124 with w174, w64 with w82 and w86 with w178.
        state.w44 = state.w44 ^ state.w76;

        state.w160 = ~state.w44;

        state.w122 = state.w117 & ~state.w122;
        state.w122 = state.w179 ^ state.w122;
        state.w122 = state.w161 & ~state.w122;

        state.w122 = state.w167 ^ state.w122;
        state.w122 = state.w122 ^ state.w36;
        state.w167 = ~state.w122;
        state.w74 = state.w74 ^ state.w117;
        state.w52 = state.w74 ^ state.w52;
        state.w147 = state.w132 & state.w147;
        state.w147 = state.w187 ^ state.w147;
        state.w141 = state.w147 ^ state.w141;

        state.w141 = state.w38 | state.w141;
        state.w147 = state.w108 & state.w132;
        state.w147 = state.w132 ^ state.w147;
        state.w147 = state.w147 & ~state.w36;
        state.w147 = state.w93 ^ state.w147;
        state.w147 = state.w187 | state.w147;
        state.w74 = state.w108 & ~state.w132;
        state.w74 = state.w74 & ~state.w36;
        state.w0 = state.w132 & ~state.w0;
        state.w0 = state.w27 ^ state.w0;
        state.w166 = state.w0 ^ state.w166;

        state.w141 = state.w166 ^ state.w141;
        // w51 is updated with w141 and then paired with w56 and w5. w141 and w166 both become w51
        // & ~w56.
        state.w51 = state.w141 ^ state.w51;
        state.w141 = state.w51 & ~state.w56;
        state.w166 = state.w51 & ~state.w56;
        state.w73 = state.w132 & ~state.w73;
        state.w73 = state.w104 ^ state.w73;
        state.w73 = state.w73 & ~state.w30;
        state.w130 = state.w132 & ~state.w130;
        state.w130 = state.w57 ^ state.w130;
        state.w96 = state.w130 ^ state.w96;
        state.w96 = state.w96 & ~state.w38;
        state.w96 = state.w184 ^ state.w96;
        // w55 is updated and acts as the selector in the next four blocks, whose results go into
        // w124, w64, w86 and w10.
        state.w55 ^= state.w96;
        state.w174 = state.w55 & ~state.w174;
        state.w174 = state.w182 ^ state.w174;
        state.w124 = state.w174 ^ state.w124;
        state.w174 = ~state.w124;
        state.w64 = state.w55 & state.w64;
        state.w64 = state.w82 ^ state.w64;
        state.w64 = state.w64 ^ state.w187;
        state.w82 = ~state.w64;
        state.w178 = state.w55 & ~state.w178;
        state.w178 = state.w111 ^ state.w178;
        state.w86 ^= state.w178;
        state.w178 = ~state.w86;
        state.w99 = state.w55 & state.w99;
        state.w99 = state.w142 ^ state.w99;
        state.w10 ^= state.w99;
        // w99 is scratch. It first holds w132 ^ w108 for w85, then w93 | w132 for the w162 and w18
        // blocks, and is finally narrowed by ~w132 to w93 & ~w132.
        state.w99 = state.w132 ^ state.w108;
        state.w85 = state.w99 ^ state.w85;
        state.w99 = state.w93 | state.w132;
        state.w142 = state.w108 & ~state.w99;
        state.w142 = state.w162 ^ state.w142;
        // w99 ^ (w108 & w99) equals w99 & ~w108.
        state.w162 = state.w108 & state.w99;
        state.w162 = state.w99 ^ state.w162;

        state.w162 = state.w36 | state.w162;
        state.w162 = state.w142 ^ state.w162;
        state.w18 = state.w99 ^ state.w18;

        state.w18 = state.w18 & ~state.w187;
        state.w18 = state.w162 ^ state.w18;
        state.w162 = state.w108 & ~state.w99;

        state.w162 = state.w93 ^ state.w162;
        state.w162 = state.w162 & ~state.w36;

        state.w162 = state.w180 ^ state.w162;
        state.w158 = state.w162 ^ state.w158;

        state.w162 = state.w108 & ~state.w99;
        state.w162 = state.w48 ^ state.w162;

        state.w162 = state.w162 & state.w36;
        state.w162 = state.w93 ^ state.w162;
        state.w147 = state.w162 ^ state.w147;
        state.w147 = state.w147 | state.w140;
        state.w147 = state.w18 ^ state.w147;
        // w5 receives its second update here, after the chain at the top. The following block
        // forms its combinations with w21, w56, w84 and w51; for example, w5 & ~(w5 & ~w56) is w5
        // & w56.
        state.w5 ^= state.w147;
        state.w147 = state.w5 & ~state.w84;
        state.w18 = state.w5 & ~state.w56;
        state.w162 = state.w5 & ~state.w18;
        state.w162 = state.w51 & ~state.w162;

        state.w166 = state.w18 ^ state.w166;
        state.w48 = state.w18 ^ state.w51;
        state.w180 = state.w51 & state.w18;
        state.w142 = state.w51 & state.w18;
        state.w111 = state.w5 & ~state.w84;
        state.w111 = state.w21 ^ state.w111;
        state.w182 = state.w5 & ~state.w21;
        state.w96 = state.w5 ^ state.w21;
        state.w184 = state.w84 | state.w96;
        state.w130 = state.w96 & ~state.w84;
        state.w57 = state.w84 | state.w96;
        state.w104 = state.w96 & ~state.w84;
        state.w0 = state.w51 & state.w5;
        state.w179 = state.w51 & ~state.w5;
        state.w154 = state.w84 | state.w5;
        state.w154 = state.w96 ^ state.w154;
        // w21 | w5 with w21 cleared is w5 & ~w21, the same value as w182 above.
        state.w96 = state.w21 | state.w5;
        state.w137 = state.w84 | state.w96;
        state.w96 = state.w96 & ~state.w21;
        state.w72 = state.w84 | state.w96;
        state.w137 = state.w96 ^ state.w137;
        // After w137 and w72 have used its w5 & ~w21 form, w96 is reset to w51 & w5, equal to w0.
        state.w96 = state.w51 & state.w5;
        state.w138 = state.w51 & ~state.w5;
        state.w19 = state.w56 | state.w5;
        state.w163 = state.w19 ^ state.w51;
        state.w181 = state.w51 & ~state.w19;
        state.w181 = state.w56 ^ state.w181;
        state.w183 = state.w51 & ~state.w19;
        state.w141 = state.w19 ^ state.w141;
        state.w141 = state.w97 & ~state.w141;
        state.w19 = state.w51 & ~state.w5;

        state.w19 = state.w18 ^ state.w19;
        // w114 = w5 & w21 makes w144 equal to w21 & ~w5. w114 is folded into w139 before being
        // reused as w56 & ~w5, and w114 | w5 then equals w56 | w5.
        state.w114 = state.w5 & state.w21;
        state.w144 = state.w21 & ~state.w114;
        state.w184 = state.w144 ^ state.w184;
        state.w104 = state.w144 ^ state.w104;
        state.w98 = state.w84 | state.w144;
        state.w98 = state.w144 ^ state.w98;
        state.w139 = state.w114 ^ state.w139;
        state.w114 = state.w56 & ~state.w5;
        state.w144 = state.w51 & ~state.w114;
        state.w162 = state.w114 ^ state.w162;
        state.w96 = state.w114 ^ state.w96;
        state.w142 = state.w114 ^ state.w142;
        state.w125 = state.w114 | state.w5;
        state.w180 = state.w125 ^ state.w180;
        state.w144 = state.w125 ^ state.w144;
        state.w144 = state.w97 & state.w144;
        state.w125 = state.w51 & ~state.w114;
        state.w125 = state.w114 ^ state.w125;
        state.w70 = state.w51 & state.w114;

        state.w70 = state.w18 ^ state.w70;
        state.w138 = state.w114 ^ state.w138;
        state.w157 = state.w114 ^ state.w51;
        state.w88 = state.w51 & state.w5;
        state.w88 = state.w56 ^ state.w88;
        state.w87 = state.w56 ^ state.w5;
        state.w43 = state.w51 & state.w87;
        state.w43 = state.w56 ^ state.w43;
        state.w92 = state.w87 ^ state.w51;
        state.w179 = state.w87 ^ state.w179;
        state.w87 = state.w21 & ~state.w5;
        state.w147 = state.w87 ^ state.w147;
        state.w69 = state.w5 ^ state.w84;
        state.w99 = state.w99 & ~state.w132;
        // w36 is read as an input as late as the w162 block above. From here on it is overwritten,
        // so any code needing its earlier value must read it before this point.
        state.w36 = state.w36 | state.w99;
        state.w36 = state.w133 ^ state.w36;
        state.w36 = state.w36 & ~state.w187;
        state.w133 = state.w108 & ~state.w132;
        state.w133 = state.w132 ^ state.w133;
        state.w153 = state.w133 ^ state.w153;
        state.w36 = state.w153 ^ state.w36;
        state.w36 = state.w36 & ~state.w140;
        state.w36 = state.w158 ^ state.w36;
        // w115 is updated and combined with w89. w153 and w118 both get w115 | w89; w36, w133 and
        // w109 all get w89 & ~w115; and w89 ^ (w89 & ~w115) gives w89 & w115 in w35.
        state.w115 ^= state.w36;
        state.w36 = state.w89 & ~state.w115;
        state.w158 = state.w89 ^ state.w115;
        state.w153 = state.w115 | state.w89;
        state.w133 = state.w89 & ~state.w115;
        state.w118 = state.w115 | state.w89;
        state.w109 = state.w89 & ~state.w115;
        state.w35 = state.w89 & ~state.w115;
        state.w35 = state.w89 ^ state.w35;
        state.w35 = state.w35 & state.w112;
        state.w35 = state.w134 & ~state.w35;
        state.w78 = state.w132 & ~state.w78;
        state.w78 = state.w27 ^ state.w78;
        state.w73 = state.w78 ^ state.w73;
        state.w73 = state.w73 | state.w38;
        state.w73 = state.w156 ^ state.w73;
        // w29 is updated and acts as the selector in the following block, usually followed by a
        // mask with w45 and then one with w53.
        state.w29 ^= state.w73;
        state.w73 = state.w71 & ~state.w29;
        state.w73 = state.w37 ^ state.w73;
        state.w73 = state.w45 | state.w73;
        // w172 ^ (w172 & ~w29) equals w172 & w29.
        state.w156 = state.w172 & ~state.w29;
        state.w156 = state.w172 ^ state.w156;
        state.w78 = state.w156 & ~state.w45;
        state.w182 = state.w182 & state.w29;
        state.w182 = state.w98 ^ state.w182;
        state.w182 = state.w37 & state.w182;
        state.w27 = state.w29 | state.w71;
        state.w27 = state.w7 ^ state.w27;
        state.w27 = state.w45 & ~state.w27;
        state.w130 = state.w29 & ~state.w130;
        state.w130 = state.w137 ^ state.w130;
        state.w137 = state.w101 & ~state.w29;
        // (w29 | w37) ^ w37 equals w29 & ~w37.
        state.w151 = state.w29 | state.w37;
        state.w151 = state.w37 ^ state.w151;
        state.w78 = state.w151 ^ state.w78;
        state.w148 = state.w151 ^ state.w148;
        state.w148 = state.w53 & ~state.w148;
        state.w148 = state.w78 ^ state.w148;
        state.w151 = state.w151 & ~state.w45;
        // w45 & ~(w29 | w7) is computed three times, once each for w110, w13 and w78, because each
        // copy is changed by the statement right after it.
        state.w78 = state.w29 | state.w7;
        state.w110 = state.w45 & ~state.w78;
        state.w110 = state.w101 ^ state.w110;
        state.w110 = state.w53 & state.w110;
        state.w13 = state.w45 & ~state.w78;
        state.w13 = state.w137 ^ state.w13;
        state.w110 = state.w13 ^ state.w110;
        state.w78 = state.w45 & ~state.w78;
        state.w78 = state.w37 ^ state.w78;

        state.w78 = state.w53 & ~state.w78;
        state.w68 = state.w29 | state.w68;
        state.w68 = state.w71 ^ state.w68;
        state.w127 = state.w68 ^ state.w127;
        state.w78 = state.w127 ^ state.w78;
        state.w127 = state.w175 ^ state.w29;
        state.w151 = state.w127 ^ state.w151;
        state.w184 = state.w184 & ~state.w29;
        state.w184 = state.w98 ^ state.w184;
        state.w184 = state.w37 & ~state.w184;
        // w94 still holds w7 & w37. It is masked by ~w29 twice, once into w98 and once in place.
        state.w98 = state.w94 & ~state.w29;

        state.w98 = state.w172 ^ state.w98;
        state.w102 = state.w98 ^ state.w102;
        state.w102 = state.w53 & state.w102;
        state.w73 = state.w98 ^ state.w73;
        state.w94 = state.w94 & ~state.w29;
        state.w94 = state.w45 & ~state.w94;
        state.w94 = state.w127 ^ state.w94;
        // w111 still holds w21 ^ (w5 & ~w84), and w69 still holds w5 ^ w84. w29 selects between
        // them, and w69 is reused as w45 | w29 right after.
        state.w111 = state.w29 & state.w111;
        state.w111 = state.w69 ^ state.w111;
        state.w69 = state.w45 | state.w29;
        state.w102 = state.w69 ^ state.w102;

        state.w57 = state.w29 | state.w57;
        state.w57 = state.w87 ^ state.w57;
        state.w57 = state.w37 & state.w57;
        state.w57 = state.w111 ^ state.w57;
        state.w87 = state.w29 & state.w87;
        state.w87 = state.w72 ^ state.w87;

        state.w87 = state.w37 & ~state.w87;
        state.w87 = state.w130 ^ state.w87;
        state.w130 = state.w172 & ~state.w29;
        state.w130 = state.w175 ^ state.w130;
        state.w130 = state.w130 & ~state.w45;
        state.w130 = state.w156 ^ state.w130;
        state.w130 = state.w53 & ~state.w130;
        state.w147 = state.w29 & state.w147;
        state.w147 = state.w154 ^ state.w147;
        state.w184 = state.w147 ^ state.w184;
        state.w104 = state.w29 & ~state.w104;
        state.w104 = state.w139 ^ state.w104;
        state.w182 = state.w104 ^ state.w182;
        state.w104 = state.w71 & ~state.w29;
        state.w104 = state.w101 ^ state.w104;
        state.w104 = state.w104 & ~state.w45;
        state.w104 = state.w127 ^ state.w104;
        state.w130 = state.w104 ^ state.w130;
        state.w175 = state.w29 | state.w175;
        state.w175 = state.w71 ^ state.w175;
        state.w27 = state.w175 ^ state.w27;
        state.w27 = state.w53 & ~state.w27;
        state.w27 = state.w151 ^ state.w27;
        // w7 ^ (w7 & ~w29) equals w7 & w29. The previous value of w151 was consumed by w27 just
        // before.
        state.w151 = state.w7 & ~state.w29;
        state.w151 = state.w7 ^ state.w151;
        state.w151 = state.w151 & ~state.w45;
        state.w151 = state.w29 ^ state.w151;
        state.w151 = state.w53 & state.w151;
        state.w151 = state.w73 ^ state.w151;
        // w172 is narrowed to w172 & ~w29 & w45 only after its last reads as w7 & ~w37.
        state.w172 = state.w172 & ~state.w29;
        state.w172 = state.w172 & state.w45;
        state.w172 = state.w53 & ~state.w172;
        state.w172 = state.w94 ^ state.w172;
        // w94 becomes w108 & w93 & ~w132 and feeds both w185 and w74, which are then combined and
        // folded into w23.
        state.w94 = state.w93 & ~state.w132;
        state.w94 = state.w108 & state.w94;
        state.w185 = state.w94 ^ state.w185;
        state.w185 = state.w187 | state.w185;
        state.w185 = state.w99 ^ state.w185;
        state.w185 = state.w185 & ~state.w140;
        state.w74 = state.w94 ^ state.w74;
        state.w74 = state.w187 | state.w74;
        state.w74 = state.w85 ^ state.w74;
        state.w185 = state.w74 ^ state.w185;
        state.w23 ^= state.w185;
        // As the last statement, w91 becomes w33 & ~w91, still based on w154 ^ w5. That value
        // stays in state after the method returns.
        state.w91 = state.w33 & ~state.w91;
    }
}
