/*
 * Applies one fixed chain of bitwise assignments to the numbered words of the CipherState held by
 * PermutationRound, through its single transform method. Words double as scratch: a word often
 * holds one combination of other words, is read by the next few steps, and is then overwritten
 * with an unrelated combination, so reordering statements changes the result. A few words, such as
 * w30, w37, w62 and w43, are updated once and then gate long runs of masks that follow. One mask
 * is often copied into several words because each copy is later changed in its own way.
 */
package unnamed;

/**
 * Runs one fixed boolean round over a CipherState it shares with its creator. The constructor
 * stores the reference itself, so every transform call changes the caller's words in place.
 */
final class PermutationRound implements BlockTransform {

	/**
	 * Final, so every transform call on this object reads and writes the same CipherState; two
	 * PermutationRound objects built on one state would update the same words.
	 */
	private final CipherState state;

	/**
	 * The argument is not checked here. A null cipherState only shows up as a NullPointerException
	 * on the first transform call.
	 */
	PermutationRound(CipherState cipherState) {
		state = cipherState;
	}

	// Fixed boolean network over the shared state words; the byte arrays are not read or written here.
	@Override
	public final void transform(byte[] in, byte[] out) {

		// Only &, |, ^ and ~ appear, with no shifts, branches or data-dependent indexing. So bit k
		// of every result depends only on bit k of its operands, and the same sequence of
		// operations runs for every input. Many words are updated as w = x ^ w, so results depend
		// on what the state held before the call. Calling transform twice on one state is not the
		// same as calling it once.
		state.w160 = state.w120 ^ state.w160;
		// w160 ends up as old w120 ^ old w160 ^ w25 and is folded into w148 right away, because
		// w160 gets a new meaning (w150 ^ w39) a few steps on; only w148 keeps this value.
		state.w160 = state.w160 ^ state.w25;
		state.w148 = state.w160 ^ state.w148;

		// w121 must be computed here, before w150 is replaced by w1 ^ w55, because it mixes in the
		// prior w150 from the state.
		state.w121 = state.w25 & state.w121;
		state.w121 = state.w150 ^ state.w121;

		// From here w150 means w1 ^ w55; the next several masks are built from it together with
		// w39.
		state.w150 = state.w1 ^ state.w55;
		state.w160 = state.w150 ^ state.w39;

		// The pair gives w39 & ~w150: or-ing w150 in and xoring it back out clears every w150 bit.
		// Example: w39 = 1100, w150 = 1010 gives 1110, then 0100.
		state.w120 = state.w39 | state.w150;
		state.w120 = state.w150 ^ state.w120;

		state.w73 = state.w120 ^ state.w73;

		// w39 | w150 is rebuilt because w120 no longer holds it after the previous pair; the
		// result is then masked by ~w63 and folded via w155 into w145.
		state.w120 = state.w39 | state.w150;
		state.w120 = state.w120 & ~state.w63;
		state.w120 = state.w155 ^ state.w120;

		state.w145 = state.w120 ^ state.w145;

		state.w120 = state.w1 & ~state.w39;
		state.w120 = state.w55 ^ state.w120;

		state.w120 = state.w63 | state.w120;
		state.w120 = state.w138 ^ state.w120;
		state.w120 = state.w47 | state.w120;
		state.w120 = state.w73 ^ state.w120;

		// w73 can be overwritten only now, because its updated value has already been absorbed
		// into w120 in the step just above.
		state.w73 = state.w1 ^ state.w17;
		state.w73 = state.w73 & state.w25;
		state.w73 = state.w147 ^ state.w73;
		state.w73 = state.w63 & ~state.w73;
		state.w73 = state.w121 ^ state.w73;

		state.w99 = state.w73 ^ state.w99;

		// w26 absorbs the freshly updated w99, and w99 is then replaced by w26 & ~w42, so w26
		// keeps the only copy of the combined value.
		state.w26 = state.w99 ^ state.w26;

		state.w99 = state.w26 & ~state.w42;

		state.w73 = state.w42 | state.w26;

		// w147 = w55 & w1 is a shared input for the next block of masks and keeps this value until
		// it is rewritten from w55 further down.
		state.w147 = state.w55 & state.w1;

		state.w138 = state.w147 & state.w63;
		state.w138 = state.w141 ^ state.w138;
		state.w138 = state.w138 & ~state.w47;

		state.w135 = state.w147 ^ state.w135;

		state.w70 = state.w135 ^ state.w70;
		state.w70 = state.w47 | state.w70;

		state.w135 = state.w147 & ~state.w39;
		state.w135 = state.w150 ^ state.w135;
		state.w135 = state.w63 | state.w135;
		state.w135 = state.w160 ^ state.w135;

		state.w85 = state.w135 ^ state.w85;
		state.w85 = state.w85 | state.w31;
		state.w85 = state.w72 ^ state.w85;

		state.w58 = state.w85 ^ state.w58;
		state.w85 = state.w42 & ~state.w58;

		state.w72 = state.w26 & ~state.w58;

		state.w135 = state.w39 | state.w147;
		state.w135 = state.w91 ^ state.w135;

		// The pair reduces to w147 & w39: xoring w147 with its bits outside w39 leaves the bits
		// inside. Example: w147 = 1100, w39 = 1010 gives 0100, then 1000.
		state.w91 = state.w147 & ~state.w39;
		state.w91 = state.w147 ^ state.w91;
		state.w150 = state.w91 & ~state.w63;
		state.w150 = state.w89 ^ state.w150;
		state.w138 = state.w150 ^ state.w138;
		state.w138 = state.w138 | state.w31;
		state.w138 = state.w120 ^ state.w138;

		// After this update a long run of steps builds masks from w60 together with w6, w14 and
		// w38, so w60 must be final before them.
		state.w60 = state.w138 ^ state.w60;
		state.w138 = state.w6 & state.w60;
		state.w120 = state.w6 & ~state.w60;
		state.w120 = state.w120 & state.w14;
		state.w120 = state.w60 ^ state.w120;

		state.w111 = state.w60 ^ state.w111;

		state.w150 = state.w60 & ~state.w38;

		// w89 and the next w150 both take w6 & w150; the value is computed twice because the
		// second assignment overwrites w150 and w89 needs its own copy.
		state.w89 = state.w6 & state.w150;

		state.w150 = state.w6 & state.w150;
		state.w150 = state.w60 ^ state.w150;
		state.w161 = state.w150 ^ state.w161;

		// Clears the w14 bits of the previous w150 and xors w60 in, so wherever w14 is set the
		// result is exactly w60.
		state.w150 = state.w150 & ~state.w14;
		state.w150 = state.w60 ^ state.w150;

		state.w141 = state.w38 & ~state.w60;

		// The pair yields w141 & ~w6, since xoring w141 with its w6-covered part removes those
		// bits; w141 here is w38 & ~w60.
		state.w155 = state.w6 & state.w141;
		state.w155 = state.w141 ^ state.w155;
		state.w155 = state.w155 & ~state.w14;

		state.w141 = state.w6 & state.w141;
		state.w141 = state.w14 & ~state.w141;
		state.w141 = state.w111 ^ state.w141;
		// w111 is reused under several meanings in a row, first w38 | w60 and then w38 & w60, and
		// each meaning is read before the following overwrite.
		state.w111 = state.w38 | state.w60;

		state.w106 = state.w6 & ~state.w111;

		state.w138 = state.w111 ^ state.w138;
		state.w138 = state.w14 & ~state.w138;

		state.w132 = state.w111 & ~state.w60;
		state.w132 = state.w6 & ~state.w132;
		state.w132 = state.w111 ^ state.w132;
		state.w111 = state.w38 & state.w60;

		state.w97 = state.w111 ^ state.w6;
		state.w97 = state.w14 | state.w97;

		// w60 & ~(w38 & w60) equals w60 & ~w38. Example: w60 = 1100, w38 = 1010 gives 1000 inside
		// the parentheses, result 0100.
		state.w108 = state.w60 & ~state.w111;

		// w110 must read w108 before w108 is replaced by w6 & ~w108 below, and w66 must read w110
		// before w110 is widened by w14.
		state.w110 = state.w6 & ~state.w108;

		state.w66 = state.w110 & state.w14;
		state.w110 = state.w14 | state.w110;
		state.w110 = state.w159 ^ state.w110;
		state.w108 = state.w6 & ~state.w108;
		state.w108 = state.w111 ^ state.w108;

		state.w97 = state.w108 ^ state.w97;
		state.w92 = state.w111 ^ state.w92;
		state.w92 = state.w14 & state.w92;
		state.w92 = state.w159 ^ state.w92;
		// w159 is reassigned only after w110 and w92 have consumed its prior value; from here it
		// starts as w38 ^ w60 and later also takes in w6.
		state.w159 = state.w38 ^ state.w60;

		state.w136 = state.w6 & ~state.w159;
		state.w136 = state.w111 ^ state.w136;
		state.w138 = state.w136 ^ state.w138;
		state.w159 = state.w159 ^ state.w6;
		state.w66 = state.w159 ^ state.w66;

		state.w157 = state.w91 ^ state.w157;
		state.w157 = state.w47 | state.w157;
		state.w157 = state.w109 ^ state.w157;
		state.w157 = state.w157 & ~state.w31;
		state.w157 = state.w145 ^ state.w157;
		state.w10 = state.w157 ^ state.w10;

		// Since w147 still holds w55 & w1, this gives w55 & ~w1. Example: w55 = 1100, w1 = 1010:
		// w147 = 1000, result 0100.
		state.w147 = state.w55 & ~state.w147;
		state.w147 = state.w39 | state.w147;
		state.w147 = state.w154 ^ state.w147;
		state.w154 = state.w63 & ~state.w147;
		state.w154 = state.w160 ^ state.w154;
		state.w64 = state.w154 ^ state.w64;

		state.w147 = state.w147 & ~state.w63;
		state.w147 = state.w135 ^ state.w147;
		state.w70 = state.w147 ^ state.w70;
		state.w70 = state.w70 & ~state.w31;
		state.w70 = state.w64 ^ state.w70;

		// The following masks combine the updated w8 with w32, so they depend on this assignment
		// coming first.
		state.w8 = state.w70 ^ state.w8;

		// Several words get the same mask: w70 and w145 are w8 & ~w32, and w64, w154 and w157 are
		// w8 & w32; separate copies are needed because each is later modified differently.
		state.w70 = state.w8 & ~state.w32;
		state.w64 = state.w8 & state.w32;
		state.w147 = state.w64 & ~state.w24;
		state.w135 = state.w64 & ~state.w24;
		state.w154 = state.w8 & state.w32;
		// The pair gives w8 | w32: where w32 is set the result is 1, elsewhere it copies w8.
		// Example: w8 = 1100, w32 = 1010 gives 0100, then 1110.
		state.w160 = state.w8 & ~state.w32;
		state.w160 = state.w32 ^ state.w160;
		state.w157 = state.w8 & state.w32;

		state.w145 = state.w8 & ~state.w32;

		// w109 = w9 & ~w1 is read here and again later when it is folded into w67, before w109 is
		// reassigned from w17 and w1.
		state.w109 = state.w9 & ~state.w1;
		state.w126 = state.w109 ^ state.w126;
		state.w126 = state.w126 & ~state.w63;
		state.w126 = state.w121 ^ state.w126;
		state.w151 = state.w126 ^ state.w151;
		// w30 becomes the selector for the dense block of masks with w0 and w54 that follows;
		// every one of them reads this updated w30.
		state.w30 = state.w151 ^ state.w30;

		state.w89 = state.w30 | state.w89;
		state.w89 = state.w120 ^ state.w89;

		state.w132 = state.w30 | state.w132;
		state.w132 = state.w108 ^ state.w132;

		state.w155 = state.w30 | state.w155;
		state.w155 = state.w97 ^ state.w155;

		state.w143 = state.w30 ^ state.w143;

		// w97 = w0 | w30 and w108 = w97 & ~w30, which reduces to w0 & ~w30; the prior w108 was
		// already used to update w132.
		state.w97 = state.w0 | state.w30;
		state.w108 = state.w97 & ~state.w30;
		state.w120 = state.w54 & ~state.w108;
		state.w120 = state.w0 ^ state.w120;
		// The pair gives w97 | w54 = w0 | w30 | w54. Example: w97 = 1100, w54 = 1010: w54 & ~w97 =
		// 0010, result 1110.
		state.w151 = state.w54 & ~state.w97;
		state.w151 = state.w97 ^ state.w151;

		state.w126 = state.w54 & ~state.w97;
		state.w121 = state.w0 & state.w30;

		state.w91 = state.w54 & state.w121;
		state.w91 = state.w0 ^ state.w91;

		state.w159 = state.w54 & state.w121;

		state.w136 = state.w54 & state.w121;
		state.w136 = state.w30 ^ state.w136;

		state.w81 = state.w0 & ~state.w30;
		state.w126 = state.w81 ^ state.w126;
		// w54 & w81 is computed into w119, w87, w96, w163 and finally w81 itself; w81 must be
		// overwritten last, since each earlier copy reads its value w0 & ~w30.
		state.w119 = state.w54 & state.w81;

		state.w77 = state.w81 ^ state.w54;

		state.w87 = state.w54 & state.w81;
		state.w87 = state.w30 ^ state.w87;

		state.w96 = state.w54 & state.w81;

		state.w163 = state.w54 & state.w81;
		state.w163 = state.w121 ^ state.w163;

		state.w81 = state.w54 & state.w81;

		state.w111 = state.w111 & ~state.w30;
		state.w111 = state.w106 ^ state.w111;

		state.w106 = state.w54 & state.w30;
		state.w106 = state.w121 ^ state.w106;

		state.w164 = state.w30 & ~state.w0;
		state.w119 = state.w164 ^ state.w119;

		state.w164 = state.w54 & state.w164;
		state.w138 = state.w30 | state.w138;
		state.w138 = state.w141 ^ state.w138;

		state.w141 = state.w54 & state.w30;
		state.w141 = state.w0 ^ state.w141;

		state.w161 = state.w161 & ~state.w30;
		state.w161 = state.w92 ^ state.w161;

		state.w110 = state.w110 & ~state.w30;
		state.w110 = state.w66 ^ state.w110;

		// w66 first means w0 ^ w30 and is read by w92, w164 and w96; only then is it narrowed to
		// w54 & ~w66 and xored with w0.
		state.w66 = state.w0 ^ state.w30;
		state.w92 = state.w54 & ~state.w66;
		state.w164 = state.w66 ^ state.w164;
		state.w96 = state.w66 ^ state.w96;
		state.w66 = state.w54 & ~state.w66;
		state.w66 = state.w0 ^ state.w66;

		state.w150 = state.w150 & ~state.w30;
		state.w150 = state.w83 ^ state.w150;

		state.w67 = state.w109 ^ state.w67;
		state.w122 = state.w67 ^ state.w122;
		state.w95 = state.w122 ^ state.w95;
		state.w95 = state.w33 & ~state.w95;
		state.w95 = state.w13 ^ state.w95;
		state.w40 = state.w95 ^ state.w40;

		// w95 and w13 both take w24 & ~w40, and w122 and w67 both take w40 | w24, so four words
		// start from two values and diverge later.
		state.w95 = state.w24 & ~state.w40;
		state.w13 = state.w24 & ~state.w40;
		state.w122 = state.w40 | state.w24;
		state.w67 = state.w40 | state.w24;

		// The pair gives w17 & ~w1: or-ing w1 in and xoring it out clears the w1 bits. Example:
		// w17 = 1100, w1 = 1010 gives 1110, then 0100.
		state.w109 = state.w17 | state.w1;
		state.w109 = state.w1 ^ state.w109;
		state.w109 = state.w109 & state.w25;
		state.w109 = state.w156 ^ state.w109;
		state.w90 = state.w109 ^ state.w90;
		state.w90 = state.w33 & ~state.w90;
		state.w90 = state.w148 ^ state.w90;
		state.w12 = state.w90 ^ state.w12;

		// Starts from the prior w104 and reads w2 before w2 is updated further down, so the result
		// depends on the state as it stood when transform was called.
		state.w104 = state.w104 & ~state.w2;
		state.w104 = state.w139 ^ state.w104;
		state.w80 = state.w104 ^ state.w80;
		state.w80 = state.w56 | state.w80;
		state.w80 = state.w124 ^ state.w80;
		state.w37 = state.w80 ^ state.w37;

		// w37 now gates a long series of prior-state words: each x = w37 & y keeps y's bits where
		// w37 is set (with ~y, where y is clear) before another word is xored in, so all of these
		// must follow the update of w37.
		state.w68 = state.w37 & state.w68;
		state.w68 = state.w18 ^ state.w68;
		state.w68 = state.w68 | state.w61;

		state.w18 = state.w37 & state.w75;
		state.w18 = state.w65 ^ state.w18;
		state.w18 = state.w130 | state.w18;

		state.w140 = state.w37 & state.w140;
		state.w140 = state.w94 ^ state.w140;

		state.w78 = state.w37 & ~state.w78;
		state.w78 = state.w128 ^ state.w78;

		state.w74 = state.w37 & state.w74;
		state.w74 = state.w76 ^ state.w74;
		state.w74 = state.w74 | state.w61;

		state.w76 = state.w37 & ~state.w118;
		state.w76 = state.w79 ^ state.w76;
		state.w18 = state.w76 ^ state.w18;
		state.w75 = state.w37 & state.w75;
		state.w75 = state.w144 ^ state.w75;
		state.w75 = state.w130 | state.w75;

		state.w125 = state.w37 & state.w125;
		state.w125 = state.w71 ^ state.w125;
		state.w125 = state.w125 & ~state.w61;

		state.w84 = state.w37 & ~state.w84;
		state.w84 = state.w69 ^ state.w84;
		state.w68 = state.w84 ^ state.w68;
		state.w16 = state.w68 ^ state.w16;

		// w68 = w32 & w16 must be read by w157, w84 and w69 before w68 is reassigned to w16 | w32.
		state.w68 = state.w32 & state.w16;
		state.w157 = state.w68 ^ state.w157;
		state.w157 = state.w24 | state.w157;

		state.w84 = state.w32 & ~state.w68;
		state.w84 = state.w8 & ~state.w84;
		state.w84 = state.w68 ^ state.w84;
		state.w69 = state.w8 & state.w68;

		state.w71 = state.w8 & state.w16;
		state.w144 = state.w71 & ~state.w24;
		state.w144 = state.w160 ^ state.w144;
		state.w71 = state.w24 | state.w71;

		// w76 = (w32 & ~w16) ^ w8 feeds w135 here and w145 later, so it must survive until the
		// w145 rebuild.
		state.w76 = state.w32 & ~state.w16;
		state.w76 = state.w76 ^ state.w8;
		state.w135 = state.w76 ^ state.w135;
		state.w135 = state.w135 & ~state.w0;

		// w79 = w16 & ~w32 feeds w128, w154 and w144 before being widened to w79 | w24.
		state.w79 = state.w16 & ~state.w32;
		state.w128 = state.w8 & state.w79;
		state.w128 = state.w68 ^ state.w128;
		state.w128 = state.w24 | state.w128;
		state.w128 = state.w84 ^ state.w128;
		state.w154 = state.w79 ^ state.w154;

		state.w84 = state.w154 & ~state.w24;
		state.w84 = state.w70 ^ state.w84;
		state.w84 = state.w84 & ~state.w0;
		state.w84 = state.w144 ^ state.w84;
		state.w154 = state.w24 & ~state.w154;
		state.w154 = state.w70 ^ state.w154;
		state.w154 = state.w0 | state.w154;
		state.w144 = state.w79 & ~state.w0;
		state.w79 = state.w79 | state.w24;

		state.w68 = state.w16 | state.w32;
		state.w94 = state.w68 ^ state.w8;
		state.w157 = state.w94 ^ state.w157;

		// (w16 | w32) & ~w32 reduces to w16 & ~w32, the mask computed earlier into w79, which by
		// now has been or-ed with w24.
		state.w94 = state.w68 & ~state.w32;
		state.w145 = state.w94 ^ state.w145;

		state.w65 = state.w145 | state.w24;
		state.w65 = state.w64 ^ state.w65;
		state.w65 = state.w65 & ~state.w0;
		state.w145 = state.w145 | state.w24;
		state.w145 = state.w76 ^ state.w145;
		state.w154 = state.w145 ^ state.w154;

		// The pair gives w68 | w8 = w8 | w16 | w32, since w68 still holds w16 | w32. Example: w68
		// = 1100, w8 = 0011: w8 & ~w68 = 0011, result 1111.
		state.w145 = state.w8 & ~state.w68;
		state.w145 = state.w68 ^ state.w145;
		state.w145 = state.w24 & ~state.w145;
		state.w145 = state.w160 ^ state.w145;
		state.w144 = state.w145 ^ state.w144;
		// w145 switches to w16 ^ w32 here and is read by w160, w71, w147 and w69 below.
		state.w145 = state.w16 ^ state.w32;

		state.w160 = state.w8 & state.w145;
		state.w160 = state.w94 ^ state.w160;
		state.w79 = state.w160 ^ state.w79;

		state.w79 = state.w79 & ~state.w0;
		state.w79 = state.w128 ^ state.w79;

		state.w71 = state.w145 ^ state.w71;
		state.w135 = state.w71 ^ state.w135;

		state.w147 = state.w145 ^ state.w147;
		state.w147 = state.w0 | state.w147;
		state.w147 = state.w157 ^ state.w147;
		state.w69 = state.w145 ^ state.w69;
		state.w69 = state.w24 & state.w69;
		state.w69 = state.w70 ^ state.w69;
		state.w65 = state.w69 ^ state.w65;

		state.w115 = state.w37 & state.w115;
		state.w115 = state.w131 ^ state.w115;
		state.w75 = state.w115 ^ state.w75;

		state.w118 = state.w37 & ~state.w118;
		state.w118 = state.w133 ^ state.w118;
		state.w118 = state.w118 | state.w130;

		state.w107 = state.w37 & ~state.w107;
		state.w107 = state.w114 ^ state.w107;
		state.w107 = state.w107 & ~state.w61;
		state.w107 = state.w78 ^ state.w107;

		state.w22 = state.w107 ^ state.w22;

		// w22, updated just above, masks four words in turn, and each masked value is xored into
		// one of w29, w33, w51 and w55.
		state.w111 = state.w22 & ~state.w111;
		state.w111 = state.w110 ^ state.w111;

		state.w29 = state.w111 ^ state.w29;

		state.w89 = state.w89 & state.w22;
		state.w89 = state.w150 ^ state.w89;

		state.w33 = state.w89 ^ state.w33;

		state.w132 = state.w22 & ~state.w132;
		state.w132 = state.w138 ^ state.w132;

		state.w51 = state.w132 ^ state.w51;

		state.w161 = state.w22 & ~state.w161;
		state.w161 = state.w155 ^ state.w161;

		state.w55 = state.w161 ^ state.w55;

		state.w117 = state.w37 & ~state.w117;
		state.w117 = state.w142 ^ state.w117;
		state.w118 = state.w117 ^ state.w118;

		// w62 is updated from w59 & w118 and then steers the next large block, where many steps
		// clear or keep bits under w62 before xoring in a w0/w30/w54-derived word.
		state.w117 = state.w59 & state.w118;
		state.w117 = state.w75 ^ state.w117;
		state.w62 = state.w117 ^ state.w62;

		state.w117 = state.w163 & ~state.w62;
		state.w117 = state.w66 ^ state.w117;
		state.w117 = state.w38 & ~state.w117;

		state.w66 = state.w120 & ~state.w62;
		state.w66 = state.w136 ^ state.w66;

		state.w97 = state.w97 & ~state.w62;
		state.w97 = state.w91 ^ state.w97;
		state.w97 = state.w38 & ~state.w97;

		state.w87 = state.w87 & ~state.w62;
		state.w87 = state.w120 ^ state.w87;

		state.w91 = state.w62 & ~state.w119;
		state.w91 = state.w121 ^ state.w91;

		state.w151 = state.w151 & ~state.w62;
		state.w151 = state.w30 ^ state.w151;
		state.w97 = state.w151 ^ state.w97;
		state.w97 = state.w46 | state.w97;

		state.w151 = state.w120 & ~state.w62;
		state.w151 = state.w163 ^ state.w151;
		state.w151 = state.w38 & state.w151;

		state.w141 = state.w62 | state.w141;
		state.w141 = state.w77 ^ state.w141;
		state.w151 = state.w141 ^ state.w151;
		state.w97 = state.w151 ^ state.w97;
		state.w11 = state.w97 ^ state.w11;

		state.w65 = state.w65 & ~state.w62;
		state.w65 = state.w154 ^ state.w65;
		state.w31 = state.w65 ^ state.w31;

		// w31 and w55 are expanded into their two-word masks: w65 = or, w97 and w77 = w31 & ~w55,
		// w151 = and, w141 and w142 = w55 & ~w31, w136 = xor. Example: w31 = 1100, w55 = 1010
		// gives 1110, 0100, 1000, 0010, 0110.
		state.w65 = state.w31 | state.w55;

		state.w97 = state.w65 & ~state.w55;

		state.w151 = state.w55 & state.w31;
		state.w141 = state.w55 & ~state.w151;

		state.w77 = state.w31 & ~state.w55;

		state.w136 = state.w31 ^ state.w55;

		state.w142 = state.w55 & ~state.w31;
		state.w96 = state.w96 & ~state.w62;
		state.w96 = state.w108 ^ state.w96;

		state.w108 = state.w62 | state.w164;
		state.w108 = state.w126 ^ state.w108;
		state.w108 = state.w38 & ~state.w108;
		state.w108 = state.w87 ^ state.w108;

		state.w84 = state.w62 | state.w84;
		state.w84 = state.w135 ^ state.w84;
		state.w84 = state.w84 ^ state.w130;

		state.w135 = state.w62 & ~state.w0;
		state.w135 = state.w163 ^ state.w135;
		state.w135 = state.w38 & state.w135;
		state.w135 = state.w91 ^ state.w135;
		state.w135 = state.w46 | state.w135;
		state.w135 = state.w108 ^ state.w135;
		state.w9 = state.w135 ^ state.w9;

		state.w159 = state.w159 & ~state.w62;
		state.w159 = state.w81 ^ state.w159;
		state.w159 = state.w38 & ~state.w159;
		state.w159 = state.w66 ^ state.w159;

		state.w106 = state.w62 | state.w106;
		state.w106 = state.w119 ^ state.w106;
		state.w117 = state.w106 ^ state.w117;

		state.w79 = state.w62 & ~state.w79;
		state.w79 = state.w154 ^ state.w79;
		state.w27 = state.w79 ^ state.w27;

		state.w79 = state.w0 & ~state.w62;
		state.w79 = state.w143 ^ state.w79;
		state.w79 = state.w38 & ~state.w79;

		state.w144 = state.w144 & ~state.w62;
		state.w144 = state.w147 ^ state.w144;
		state.w41 = state.w144 ^ state.w41;

		// w144, w147, w154, w119 and w66 all start as w33 & w41, and w143 as w33 & ~w41; the
		// copies let later steps change each one independently.
		state.w144 = state.w33 & state.w41;

		state.w147 = state.w33 & state.w41;

		state.w143 = state.w33 & ~state.w41;

		state.w154 = state.w33 & state.w41;

		// The pair gives w33 | w41. Example: w33 = 1100, w41 = 1010: w33 & ~w41 = 0100, xored with
		// w41 gives 1110.
		state.w106 = state.w33 & ~state.w41;
		state.w106 = state.w41 ^ state.w106;

		state.w119 = state.w33 & state.w41;

		state.w66 = state.w33 & state.w41;

		state.w120 = state.w62 | state.w120;
		state.w120 = state.w92 ^ state.w120;
		state.w79 = state.w120 ^ state.w79;
		state.w79 = state.w79 & ~state.w46;
		state.w79 = state.w159 ^ state.w79;
		state.w61 = state.w79 ^ state.w61;

		// w79 = w61 ^ w31 is later masked by ~w23 once w23 has been updated.
		state.w79 = state.w61 ^ state.w31;

		state.w121 = state.w62 | state.w121;
		state.w121 = state.w164 ^ state.w121;
		state.w121 = state.w38 & ~state.w121;
		state.w121 = state.w96 ^ state.w121;
		state.w121 = state.w46 | state.w121;
		state.w121 = state.w117 ^ state.w121;
		state.w121 = state.w121 ^ state.w59;
		state.w118 = state.w118 | state.w59;
		state.w118 = state.w75 ^ state.w118;
		state.w52 = state.w118 ^ state.w52;

		state.w118 = state.w28 | state.w52;
		state.w118 = state.w36 & ~state.w118;
		state.w118 = state.w52 ^ state.w118;

		// w75 = w52 & ~w28, then w117 = w52 & ~w75, which equals w52 & w28. Example: w52 = 1100,
		// w28 = 1010: w75 = 0100, w117 = 1000.
		state.w75 = state.w52 & ~state.w28;
		state.w117 = state.w52 & ~state.w75;
		state.w96 = state.w44 | state.w117;

		// The pair gives w75 & ~w36: xoring w75 with its w36-covered part removes those bits.
		state.w164 = state.w36 & state.w75;
		state.w164 = state.w75 ^ state.w164;
		state.w152 = state.w75 ^ state.w152;
		state.w152 = state.w152 & ~state.w44;
		state.w152 = state.w123 ^ state.w152;
		state.w152 = state.w6 & state.w152;

		state.w159 = state.w36 & state.w75;

		state.w129 = state.w75 ^ state.w129;
		state.w152 = state.w129 ^ state.w152;
		state.w152 = state.w152 & ~state.w60;

		state.w129 = state.w36 & ~state.w52;

		// The three steps select per bit: where w44 is set the result is w52, where it is clear
		// the prior w102. Example: w52 = 1100, w102 = 1010, w44 = 0011: 0110, then 0100, then
		// 1000.
		state.w102 = state.w52 ^ state.w102;
		state.w102 = state.w102 & ~state.w44;
		state.w102 = state.w52 ^ state.w102;
		state.w102 = state.w6 & state.w102;
		state.w102 = state.w118 ^ state.w102;
		state.w102 = state.w60 | state.w102;

		state.w118 = state.w52 & ~state.w44;
		state.w118 = state.w164 ^ state.w118;
		state.w118 = state.w6 & state.w118;
		state.w118 = state.w112 ^ state.w118;
		state.w118 = state.w60 | state.w118;

		// w112 = w28 & ~w52 is read by w120, w159 and w92 before being rebuilt as a w36/w28/w44
		// mask.
		state.w112 = state.w28 & ~state.w52;
		state.w120 = state.w36 & ~state.w112;
		state.w120 = state.w52 ^ state.w120;
		state.w120 = state.w44 | state.w120;
		state.w120 = state.w159 ^ state.w120;
		state.w120 = state.w6 & state.w120;

		state.w159 = state.w36 & ~state.w112;
		state.w159 = state.w159 & ~state.w44;
		state.w92 = state.w112 & ~state.w44;
		state.w112 = state.w36 & state.w112;
		state.w112 = state.w28 ^ state.w112;
		state.w112 = state.w112 & state.w44;
		state.w112 = state.w6 & ~state.w112;

		state.w81 = state.w28 & state.w52;

		state.w135 = state.w36 & state.w81;
		state.w135 = state.w52 ^ state.w135;
		state.w135 = state.w135 & ~state.w44;
		state.w135 = state.w164 ^ state.w135;
		state.w135 = state.w6 & ~state.w135;

		state.w81 = state.w81 ^ state.w36;
		state.w81 = state.w81 & state.w44;
		state.w81 = state.w123 ^ state.w81;
		state.w81 = state.w6 & state.w81;

		state.w123 = state.w28 ^ state.w52;

		state.w164 = state.w36 & ~state.w123;
		state.w164 = state.w117 ^ state.w164;
		state.w96 = state.w164 ^ state.w96;

		state.w81 = state.w96 ^ state.w81;

		state.w96 = state.w123 ^ state.w36;

		state.w164 = state.w96 ^ state.w44;
		state.w112 = state.w164 ^ state.w112;

		state.w102 = state.w112 ^ state.w102;
		state.w3 = state.w102 ^ state.w3;

		state.w106 = state.w106 & ~state.w3;

		state.w102 = state.w3 & state.w33;

		state.w129 = state.w123 ^ state.w129;
		state.w159 = state.w129 ^ state.w159;
		state.w135 = state.w159 ^ state.w135;
		state.w118 = state.w135 ^ state.w118;
		state.w5 = state.w118 ^ state.w5;

		// w5 and w51 are expanded like w31 and w55 above: w118 = xor, w135 = or, w159 and w129 =
		// w5 & ~w51, w112 = and, w164 = w51 & ~w5; these feed the w43-driven steps further down.
		state.w118 = state.w5 ^ state.w51;

		state.w135 = state.w5 | state.w51;
		state.w159 = state.w135 & ~state.w51;

		state.w129 = state.w5 & ~state.w51;

		state.w112 = state.w51 & state.w5;

		state.w164 = state.w51 & ~state.w112;

		state.w117 = state.w36 & state.w123;
		state.w117 = state.w75 ^ state.w117;
		state.w92 = state.w117 ^ state.w92;
		state.w117 = state.w6 & state.w92;
		state.w117 = state.w92 ^ state.w117;
		state.w117 = state.w60 | state.w117;
		state.w117 = state.w81 ^ state.w117;
		state.w23 = state.w117 ^ state.w23;

		state.w79 = state.w79 & ~state.w23;

		state.w117 = state.w36 & ~state.w123;

		state.w117 = state.w123 ^ state.w117;
		state.w117 = state.w44 | state.w117;
		state.w117 = state.w96 ^ state.w117;
		state.w120 = state.w117 ^ state.w120;
		state.w152 = state.w120 ^ state.w152;
		state.w17 = state.w152 ^ state.w17;

		state.w127 = state.w37 & ~state.w127;
		state.w127 = state.w82 ^ state.w127;
		state.w125 = state.w127 ^ state.w125;
		state.w4 = state.w125 ^ state.w4;

		state.w149 = state.w4 | state.w149;
		state.w149 = state.w153 ^ state.w149;
		state.w149 = state.w12 & ~state.w149;

		// w153 = w26 & w4 and w125 = w4 & ~w153 = w4 & ~w26; w125 is read by w127, w152 and w73
		// before it is xored with w42.
		state.w153 = state.w26 & state.w4;
		state.w125 = state.w4 & ~state.w153;
		state.w127 = state.w42 | state.w125;
		state.w127 = state.w153 ^ state.w127;
		state.w82 = state.w58 | state.w127;

		state.w152 = state.w58 | state.w125;

		state.w73 = state.w125 ^ state.w73;

		state.w125 = state.w125 ^ state.w42;

		state.w120 = state.w42 | state.w153;
		state.w120 = state.w4 ^ state.w120;
		state.w99 = state.w153 ^ state.w99;
		state.w99 = state.w58 | state.w99;
		state.w99 = state.w120 ^ state.w99;

		state.w120 = state.w42 | state.w153;
		state.w120 = state.w153 ^ state.w120;
		state.w120 = state.w58 | state.w120;

		state.w117 = state.w42 | state.w153;

		state.w96 = state.w101 & state.w4;
		state.w96 = state.w158 ^ state.w96;
		state.w96 = state.w12 & ~state.w96;

		state.w123 = state.w4 & ~state.w42;
		state.w81 = state.w58 | state.w123;
		state.w81 = state.w125 ^ state.w81;

		state.w101 = state.w101 & ~state.w4;
		state.w101 = state.w137 ^ state.w101;
		state.w149 = state.w101 ^ state.w149;
		state.w158 = state.w4 | state.w158;
		state.w158 = state.w116 ^ state.w158;

		state.w116 = state.w26 & ~state.w4;

		state.w103 = state.w4 | state.w103;
		state.w103 = state.w146 ^ state.w103;
		state.w96 = state.w103 ^ state.w96;

		state.w134 = state.w134 & state.w4;
		state.w134 = state.w137 ^ state.w134;

		state.w137 = state.w26 ^ state.w4;

		state.w117 = state.w137 ^ state.w117;
		state.w117 = state.w117 & ~state.w58;

		state.w103 = state.w137 & ~state.w42;

		state.w101 = state.w42 | state.w137;
		state.w101 = state.w116 ^ state.w101;
		state.w72 = state.w101 ^ state.w72;

		state.w101 = state.w137 & ~state.w42;
		state.w101 = state.w26 ^ state.w101;

		state.w98 = state.w98 & ~state.w4;
		state.w98 = state.w146 ^ state.w98;
		state.w98 = state.w12 & state.w98;
		state.w98 = state.w158 ^ state.w98;
		state.w158 = state.w58 & ~state.w98;
		state.w158 = state.w149 ^ state.w158;
		state.w63 = state.w158 ^ state.w63;

		state.w98 = state.w98 & ~state.w58;
		state.w98 = state.w149 ^ state.w98;
		state.w53 = state.w98 ^ state.w53;

		// w98 and w149 both become w53 | w29, w158 reduces to w53 & ~w29 and w146 is w29 ^ w53;
		// the prior w98 and w149 were consumed just above.
		state.w98 = state.w53 | state.w29;

		state.w149 = state.w53 | state.w29;

		state.w158 = state.w53 | state.w29;
		state.w158 = state.w29 ^ state.w158;

		state.w146 = state.w29 ^ state.w53;

		state.w100 = state.w100 & ~state.w4;
		state.w100 = state.w162 ^ state.w100;
		state.w100 = state.w12 & state.w100;
		state.w100 = state.w134 ^ state.w100;
		state.w134 = state.w58 | state.w100;
		state.w134 = state.w96 ^ state.w134;
		state.w35 = state.w134 ^ state.w35;

		// From w3 and w35: w134 = w3 & ~w35, w162 and w116 = w3 & w35, w125 = w35 & ~w3, w92 = w3
		// | w35, w91 = xor, w163 = or, with w11-gated copies after. Example: w35 = 1100, w3 =
		// 1010: w134 = 0010, w162 = 1000.
		state.w134 = state.w3 & ~state.w35;

		state.w162 = state.w3 & ~state.w134;

		state.w116 = state.w35 & state.w3;

		state.w125 = state.w35 & ~state.w3;

		state.w92 = state.w3 | state.w125;

		state.w75 = state.w125 & state.w11;

		state.w108 = state.w125 & state.w11;

		state.w91 = state.w35 ^ state.w3;

		state.w163 = state.w35 | state.w3;

		state.w87 = state.w11 & ~state.w163;

		state.w126 = state.w11 & ~state.w163;

		state.w161 = state.w163 & state.w11;

		// w100 still holds the w12-masked value from before; here it is gated by w58 and folded
		// into w49 before being reused for w4 & ~w42.
		state.w100 = state.w100 & state.w58;
		state.w100 = state.w96 ^ state.w100;
		state.w49 = state.w100 ^ state.w49;

		state.w100 = state.w4 & ~state.w42;
		state.w100 = state.w137 ^ state.w100;
		state.w120 = state.w100 ^ state.w120;

		// w4 & ~w26 is rebuilt here because w125, which held it, was xored with w42 earlier.
		state.w100 = state.w4 & ~state.w26;
		state.w96 = state.w100 & ~state.w42;
		state.w96 = state.w153 ^ state.w96;

		state.w155 = state.w100 & ~state.w42;
		state.w155 = state.w100 ^ state.w155;
		state.w117 = state.w155 ^ state.w117;

		state.w100 = state.w100 & ~state.w42;
		state.w100 = state.w137 ^ state.w100;
		state.w82 = state.w100 ^ state.w82;

		state.w100 = state.w4 & ~state.w42;
		state.w100 = state.w153 ^ state.w100;
		state.w100 = state.w100 & ~state.w58;

		// w153 changes from w26 & w4 to w4 | w26 only after every step that needed the earlier
		// value has run.
		state.w153 = state.w4 | state.w26;
		state.w100 = state.w153 ^ state.w100;

		// The pair gives w153 & w42, and the next pair gives w42 & ~w153. Example: w153 = 1100,
		// w42 = 1010: 0100 then 1000 for the first, 1110 then 0010 for the second.
		state.w137 = state.w153 & ~state.w42;
		state.w137 = state.w153 ^ state.w137;
		state.w137 = state.w58 & state.w137;
		state.w137 = state.w123 ^ state.w137;
		state.w123 = state.w42 | state.w153;
		state.w123 = state.w153 ^ state.w123;
		state.w155 = state.w58 | state.w123;
		state.w155 = state.w127 ^ state.w155;

		state.w152 = state.w123 ^ state.w152;

		state.w127 = state.w123 & state.w58;

		state.w132 = state.w153 & ~state.w4;
		state.w85 = state.w132 ^ state.w85;
		state.w127 = state.w132 ^ state.w127;
		state.w132 = state.w58 | state.w132;
		state.w132 = state.w123 ^ state.w132;

		state.w103 = state.w153 ^ state.w103;

		state.w103 = state.w58 | state.w103;
		state.w103 = state.w73 ^ state.w103;

		state.w93 = state.w37 & ~state.w93;
		state.w93 = state.w88 ^ state.w93;
		state.w74 = state.w93 ^ state.w74;
		// w2 is updated only after all earlier reads of its prior value; the block below builds
		// many masks from the new w2 with w24, w32 and w40.
		state.w2 = state.w74 ^ state.w2;

		// The pair gives w2 | w26. Example: w2 = 1100, w26 = 1010: w26 & ~w2 = 0010, result 1110.
		state.w74 = state.w26 & ~state.w2;

		state.w74 = state.w2 ^ state.w74;

		state.w93 = state.w2 & ~state.w40;

		state.w88 = state.w2 ^ state.w40;

		state.w73 = state.w2 & ~state.w24;

		state.w153 = state.w73 & ~state.w40;
		state.w122 = state.w73 ^ state.w122;
		state.w122 = state.w32 & ~state.w122;

		state.w73 = state.w2 & ~state.w10;

		state.w123 = state.w40 | state.w2;

		state.w138 = state.w24 & state.w2;
		state.w89 = state.w138 & ~state.w40;
		state.w153 = state.w138 ^ state.w153;
		state.w153 = state.w32 | state.w153;
		state.w123 = state.w138 ^ state.w123;
		state.w123 = state.w123 ^ state.w32;

		state.w150 = state.w2 & ~state.w138;
		state.w111 = state.w40 | state.w150;
		state.w110 = state.w111 & ~state.w32;
		state.w111 = state.w111 | state.w32;
		state.w93 = state.w150 ^ state.w93;

		state.w107 = state.w138 & ~state.w32;

		state.w78 = state.w2 & ~state.w32;

		state.w114 = state.w24 & ~state.w2;
		state.w115 = state.w114 & ~state.w40;

		state.w131 = state.w114 & ~state.w40;
		state.w131 = state.w2 ^ state.w131;
		state.w131 = state.w32 & state.w131;
		state.w131 = state.w150 ^ state.w131;

		state.w95 = state.w114 ^ state.w95;
		state.w95 = state.w95 & ~state.w32;

		state.w114 = state.w24 | state.w2;

		state.w115 = state.w114 ^ state.w115;
		state.w78 = state.w115 ^ state.w78;
		state.w115 = state.w40 | state.w114;
		state.w115 = state.w138 ^ state.w115;
		state.w115 = state.w115 | state.w32;
		state.w115 = state.w114 ^ state.w115;
		state.w114 = state.w40 | state.w114;
		state.w122 = state.w114 ^ state.w122;
		state.w107 = state.w114 ^ state.w107;
		state.w114 = state.w114 | state.w32;

		state.w138 = state.w2 & ~state.w40;
		state.w69 = state.w138 & ~state.w32;
		state.w69 = state.w88 ^ state.w69;
		// w88 is redefined as w24 ^ w2 only after w69 has read its earlier value w2 ^ w40.
		state.w88 = state.w24 ^ state.w2;
		state.w70 = state.w40 | state.w88;
		state.w70 = state.w70 | state.w32;
		state.w145 = state.w40 | state.w88;
		state.w145 = state.w2 ^ state.w145;
		state.w70 = state.w145 ^ state.w70;

		state.w13 = state.w88 ^ state.w13;
		state.w114 = state.w13 ^ state.w114;
		state.w13 = state.w88 & ~state.w40;
		state.w13 = state.w32 & state.w13;
		state.w13 = state.w138 ^ state.w13;

		state.w67 = state.w88 ^ state.w67;
		state.w95 = state.w67 ^ state.w95;
		state.w89 = state.w88 ^ state.w89;
		state.w153 = state.w89 ^ state.w153;
		state.w88 = state.w88 ^ state.w40;
		state.w110 = state.w88 ^ state.w110;

		// Keeps prior w113 bits only where w37 is clear, then xors in the prior w133.
		state.w113 = state.w113 & ~state.w37;
		state.w113 = state.w133 ^ state.w113;
		// w130 is overwritten only after the earlier steps that read its prior value as a mask;
		// the new w130 reaches w140 through w59.
		state.w130 = state.w113 & ~state.w130;
		state.w130 = state.w140 ^ state.w130;

		state.w140 = state.w59 & state.w130;
		state.w140 = state.w18 ^ state.w140;
		state.w34 = state.w140 ^ state.w34;

		state.w103 = state.w34 | state.w103;
		state.w103 = state.w85 ^ state.w103;

		state.w132 = state.w132 & ~state.w34;
		state.w132 = state.w127 ^ state.w132;
		state.w132 = state.w50 & ~state.w132;

		state.w127 = state.w26 & state.w34;

		state.w85 = state.w127 & ~state.w10;

		// w140 = w34 | w2, so w133 = w140 & ~w2 reduces to w34 & ~w2; w88 and w89 both take w26 &
		// ~w133 before w133 becomes w2 ^ (w26 & ~w133).
		state.w140 = state.w34 | state.w2;
		state.w113 = state.w140 | state.w10;

		state.w133 = state.w140 & ~state.w2;
		state.w88 = state.w26 & ~state.w133;
		state.w89 = state.w26 & ~state.w133;
		state.w133 = state.w26 & ~state.w133;
		state.w133 = state.w2 ^ state.w133;

		state.w133 = state.w133 & ~state.w10;

		state.w67 = state.w26 & ~state.w140;
		state.w67 = state.w10 | state.w67;

		state.w138 = state.w2 & state.w34;
		state.w89 = state.w138 ^ state.w89;
		state.w145 = state.w89 & ~state.w10;

		state.w157 = state.w2 & ~state.w138;

		state.w71 = state.w26 & state.w138;
		state.w71 = state.w138 ^ state.w71;
		state.w113 = state.w71 ^ state.w113;

		state.w152 = state.w152 & ~state.w34;
		state.w152 = state.w81 ^ state.w152;
		state.w152 = state.w50 & ~state.w152;
		state.w152 = state.w103 ^ state.w152;
		state.w47 = state.w152 ^ state.w47;

		state.w152 = state.w47 & state.w65;

		state.w101 = state.w101 & ~state.w34;
		state.w101 = state.w137 ^ state.w101;
		state.w101 = state.w50 & ~state.w101;

		// w137 = w34 & ~w2 repeats the mask from w133 above, since w133 no longer holds it.
		state.w137 = state.w34 & ~state.w2;

		state.w103 = state.w26 & state.w137;
		state.w103 = state.w138 ^ state.w103;

		state.w85 = state.w103 ^ state.w85;
		state.w85 = state.w86 & state.w85;

		state.w85 = state.w113 ^ state.w85;
		state.w85 = state.w85 & ~state.w105;

		state.w103 = state.w86 & state.w103;

		state.w113 = state.w26 & state.w137;
		state.w113 = state.w140 ^ state.w113;
		state.w113 = state.w113 | state.w10;
		state.w113 = state.w74 ^ state.w113;
		state.w113 = state.w86 & ~state.w113;

		state.w96 = state.w34 | state.w96;
		state.w96 = state.w120 ^ state.w96;
		state.w101 = state.w96 ^ state.w101;
		state.w21 = state.w101 ^ state.w21;

		// w96 and w101 both become w29 & ~(w5 ^ w21); the xor sits in w101 only until the second
		// assignment replaces it.
		state.w101 = state.w5 ^ state.w21;
		state.w96 = state.w29 & ~state.w101;
		state.w101 = state.w29 & ~state.w101;

		// The pair gives w5 | w21. Example: w5 = 1100, w21 = 1010: 0010, then 1110.
		state.w120 = state.w21 & ~state.w5;
		state.w120 = state.w5 ^ state.w120;

		state.w74 = state.w26 & ~state.w34;
		state.w74 = state.w138 ^ state.w74;
		state.w145 = state.w74 ^ state.w145;
		state.w145 = state.w86 & ~state.w145;

		state.w74 = state.w26 & ~state.w34;
		state.w74 = state.w2 ^ state.w74;
		state.w74 = state.w74 & ~state.w10;
		state.w74 = state.w89 ^ state.w74;
		state.w74 = state.w86 & state.w74;

		state.w89 = state.w2 & ~state.w34;

		state.w138 = state.w26 & state.w89;
		state.w138 = state.w34 ^ state.w138;
		state.w138 = state.w138 | state.w10;

		state.w140 = state.w89 ^ state.w26;
		state.w81 = state.w10 & state.w140;
		state.w81 = state.w127 ^ state.w81;
		state.w81 = state.w86 & state.w81;

		state.w127 = state.w140 & ~state.w10;
		state.w73 = state.w140 ^ state.w73;
		state.w74 = state.w73 ^ state.w74;
		state.w74 = state.w74 & ~state.w105;

		state.w89 = state.w26 & state.w89;
		state.w138 = state.w89 ^ state.w138;
		state.w138 = state.w86 & state.w138;

		state.w89 = state.w34 ^ state.w2;
		state.w73 = state.w26 & ~state.w89;
		state.w73 = state.w137 ^ state.w73;
		state.w73 = state.w10 & state.w73;
		state.w73 = state.w71 ^ state.w73;
		state.w73 = state.w86 & ~state.w73;
		state.w127 = state.w89 ^ state.w127;
		state.w81 = state.w127 ^ state.w81;
		state.w81 = state.w81 | state.w105;

		state.w127 = state.w89 ^ state.w10;
		state.w145 = state.w127 ^ state.w145;
		state.w74 = state.w145 ^ state.w74;
		// w39 is updated here and then combined with w31, w61, w65, w97 and w55 throughout the
		// long block that follows.
		state.w39 = state.w74 ^ state.w39;

		state.w74 = state.w39 | state.w31;
		state.w74 = state.w74 & ~state.w47;

		state.w145 = state.w31 & ~state.w39;
		state.w152 = state.w145 ^ state.w152;
		state.w152 = state.w63 & ~state.w152;

		state.w145 = state.w39 | state.w31;
		state.w145 = state.w65 ^ state.w145;
		state.w127 = state.w145 & state.w47;
		state.w145 = state.w145 & state.w47;

		state.w71 = state.w39 | state.w31;
		state.w71 = state.w151 ^ state.w71;
		state.w137 = state.w47 & ~state.w71;

		state.w136 = state.w39 | state.w136;
		state.w136 = state.w31 ^ state.w136;

		// The pair gives w61 & w39. Example: w61 = 1100, w39 = 1010: w61 & ~w39 = 0100, result
		// 1000.
		state.w128 = state.w61 & ~state.w39;
		state.w128 = state.w61 ^ state.w128;
		state.w160 = state.w128 & ~state.w31;

		state.w94 = state.w128 & ~state.w23;

		state.w68 = state.w65 & ~state.w39;
		state.w68 = state.w97 ^ state.w68;
		state.w145 = state.w68 ^ state.w145;
		state.w145 = state.w63 & ~state.w145;

		// The pair gives w39 & ~w61; w76 and w68 then both hold that mask & w31.
		state.w68 = state.w39 | state.w61;
		state.w68 = state.w61 ^ state.w68;
		state.w76 = state.w68 & state.w31;
		state.w68 = state.w68 & state.w31;

		state.w64 = state.w39 | state.w141;
		state.w80 = state.w47 | state.w64;
		state.w80 = state.w71 ^ state.w80;
		state.w152 = state.w80 ^ state.w152;

		state.w127 = state.w64 ^ state.w127;
		state.w127 = state.w63 & ~state.w127;

		state.w141 = state.w39 | state.w141;
		state.w141 = state.w65 ^ state.w141;
		state.w137 = state.w141 ^ state.w137;

		state.w64 = state.w31 & ~state.w39;
		state.w64 = state.w142 ^ state.w64;
		state.w64 = state.w64 & ~state.w47;
		state.w64 = state.w141 ^ state.w64;
		state.w64 = state.w63 & state.w64;

		state.w80 = state.w77 & ~state.w39;
		state.w80 = state.w55 ^ state.w80;
		state.w74 = state.w80 ^ state.w74;
		state.w145 = state.w74 ^ state.w145;

		state.w74 = state.w77 & ~state.w39;

		state.w71 = state.w39 | state.w61;
		state.w71 = state.w31 & ~state.w71;
		state.w71 = state.w23 | state.w71;

		state.w124 = state.w39 | state.w65;

		state.w56 = state.w39 | state.w97;
		state.w56 = state.w151 ^ state.w56;
		state.w56 = state.w47 & ~state.w56;
		state.w56 = state.w124 ^ state.w56;
		state.w64 = state.w56 ^ state.w64;

		state.w65 = state.w65 ^ state.w39;
		state.w65 = state.w65 & state.w47;
		// The pair gives w39 & ~w97, which the following steps read from w56.
		state.w56 = state.w39 | state.w97;
		state.w56 = state.w97 ^ state.w56;
		state.w65 = state.w56 ^ state.w65;
		state.w65 = state.w63 & state.w65;

		state.w124 = state.w56 & ~state.w47;
		state.w124 = state.w141 ^ state.w124;
		state.w127 = state.w124 ^ state.w127;

		state.w77 = state.w77 & ~state.w39;
		state.w77 = state.w151 ^ state.w77;

		state.w151 = state.w47 & ~state.w77;
		state.w151 = state.w136 ^ state.w151;

		state.w136 = state.w39 | state.w55;
		state.w136 = state.w47 & ~state.w136;
		state.w136 = state.w80 ^ state.w136;
		state.w65 = state.w136 ^ state.w65;

		state.w136 = state.w39 | state.w61;

		state.w80 = state.w47 & ~state.w39;
		state.w80 = state.w74 ^ state.w80;
		state.w80 = state.w63 & ~state.w80;
		state.w80 = state.w151 ^ state.w80;

		state.w151 = state.w61 ^ state.w39;
		state.w160 = state.w151 ^ state.w160;
		state.w160 = state.w23 | state.w160;

		state.w97 = state.w97 ^ state.w39;
		state.w97 = state.w97 & state.w47;
		state.w97 = state.w56 ^ state.w97;
		state.w97 = state.w63 & ~state.w97;
		state.w97 = state.w137 ^ state.w97;

		state.w137 = state.w142 ^ state.w39;
		state.w137 = state.w47 & ~state.w137;
		state.w137 = state.w77 ^ state.w137;
		state.w137 = state.w63 & state.w137;

		state.w142 = state.w142 & ~state.w39;
		state.w142 = state.w31 ^ state.w142;
		state.w142 = state.w47 & ~state.w142;
		state.w137 = state.w142 ^ state.w137;

		state.w142 = state.w61 & ~state.w39;
		state.w142 = state.w31 | state.w142;
		state.w142 = state.w151 ^ state.w142;
		state.w142 = state.w23 | state.w142;

		state.w88 = state.w89 ^ state.w88;
		state.w67 = state.w88 ^ state.w67;
		state.w113 = state.w67 ^ state.w113;

		state.w67 = state.w10 & state.w89;
		state.w67 = state.w140 ^ state.w67;
		state.w138 = state.w67 ^ state.w138;
		state.w81 = state.w138 ^ state.w81;
		state.w43 = state.w81 ^ state.w43;

		// w43 now selects among the w5/w51 masks built earlier, with w121 and w35 gating the
		// results before they are folded into w46, w6 and w20.
		state.w81 = state.w135 & ~state.w43;

		state.w138 = state.w135 & ~state.w43;
		state.w138 = state.w159 ^ state.w138;

		state.w67 = state.w121 & state.w138;

		state.w140 = state.w112 & ~state.w43;
		state.w140 = state.w121 & state.w140;

		state.w88 = state.w129 & ~state.w43;
		state.w88 = state.w164 ^ state.w88;
		state.w88 = state.w35 & ~state.w88;

		state.w77 = state.w43 | state.w5;
		state.w77 = state.w51 ^ state.w77;
		state.w77 = state.w121 & state.w77;

		state.w56 = state.w5 & ~state.w43;
		state.w56 = state.w51 ^ state.w56;

		state.w74 = state.w5 & ~state.w43;
		state.w74 = state.w135 ^ state.w74;
		state.w74 = state.w121 & state.w74;

		state.w124 = state.w5 & ~state.w43;
		state.w124 = state.w159 ^ state.w124;
		state.w74 = state.w124 ^ state.w74;
		state.w74 = state.w35 & ~state.w74;

		state.w124 = state.w43 | state.w112;
		state.w141 = state.w121 & ~state.w124;

		state.w104 = state.w129 ^ state.w43;
		state.w140 = state.w104 ^ state.w140;

		state.w104 = state.w135 & ~state.w43;
		state.w104 = state.w5 ^ state.w104;
		state.w104 = state.w104 | state.w121;
		state.w104 = state.w56 ^ state.w104;

		state.w139 = state.w118 ^ state.w43;
		state.w139 = state.w121 & state.w139;
		state.w139 = state.w81 ^ state.w139;
		state.w139 = state.w35 & ~state.w139;
		state.w139 = state.w104 ^ state.w139;

		state.w104 = state.w43 | state.w118;
		state.w104 = state.w121 & state.w104;
		state.w104 = state.w138 ^ state.w104;
		state.w88 = state.w104 ^ state.w88;

		state.w104 = state.w5 & ~state.w43;
		state.w104 = state.w118 ^ state.w104;
		state.w104 = state.w121 & ~state.w104;

		state.w129 = state.w129 & ~state.w43;
		state.w129 = state.w135 ^ state.w129;

		state.w135 = state.w43 | state.w5;
		state.w135 = state.w112 ^ state.w135;
		state.w135 = state.w135 | state.w121;
		state.w135 = state.w124 ^ state.w135;
		state.w135 = state.w35 & state.w135;
		state.w135 = state.w140 ^ state.w135;
		state.w135 = state.w27 & ~state.w135;

		state.w159 = state.w43 | state.w159;

		state.w159 = state.w112 ^ state.w159;
		state.w67 = state.w159 ^ state.w67;
		state.w159 = state.w164 ^ state.w43;
		state.w140 = state.w121 & state.w159;
		state.w140 = state.w56 ^ state.w140;

		state.w56 = state.w159 ^ state.w121;
		state.w74 = state.w56 ^ state.w74;
		state.w135 = state.w74 ^ state.w135;
		state.w135 = state.w135 ^ state.w86;

		state.w159 = state.w121 & ~state.w159;
		state.w159 = state.w129 ^ state.w159;
		state.w159 = state.w35 & state.w159;
		state.w159 = state.w164 ^ state.w159;
		state.w159 = state.w27 & ~state.w159;

		// The pair gives w5 & w43. Example: w5 = 1100, w43 = 1010: w5 & ~w43 = 0100, result 1000.
		state.w164 = state.w5 & ~state.w43;
		state.w164 = state.w5 ^ state.w164;
		state.w104 = state.w164 ^ state.w104;
		state.w104 = state.w35 & ~state.w104;
		state.w104 = state.w67 ^ state.w104;
		state.w159 = state.w104 ^ state.w159;
		state.w46 = state.w159 ^ state.w46;

		state.w159 = state.w43 | state.w51;
		state.w159 = state.w112 ^ state.w159;
		state.w77 = state.w159 ^ state.w77;
		state.w77 = state.w35 & ~state.w77;
		state.w77 = state.w140 ^ state.w77;
		state.w77 = state.w77 & state.w27;
		state.w77 = state.w139 ^ state.w77;
		state.w6 = state.w77 ^ state.w6;

		state.w77 = state.w43 | state.w5;
		state.w141 = state.w77 ^ state.w141;
		state.w118 = state.w118 & ~state.w43;
		state.w118 = state.w35 & state.w118;
		state.w118 = state.w141 ^ state.w118;
		state.w118 = state.w27 & state.w118;
		state.w118 = state.w88 ^ state.w118;
		state.w20 = state.w118 ^ state.w20;

		state.w89 = state.w26 & state.w89;

		state.w89 = state.w157 ^ state.w89;
		state.w103 = state.w89 ^ state.w103;
		state.w103 = state.w105 | state.w103;
		state.w103 = state.w113 ^ state.w103;
		// The remaining steps only derive masks from the updated w45 together with w53 and w29.
		state.w45 = state.w103 ^ state.w45;

		// w103 = w45 | w29, so w113 = w29 ^ (w53 | w45 | w29) = (w53 | w45) & ~w29. Example: w53 =
		// 1000, w45 = 0100, w29 = 0110: 1110, result 1000.
		state.w103 = state.w45 | state.w29;

		state.w113 = state.w53 | state.w103;
		state.w113 = state.w29 ^ state.w113;

		// The pair gives w53 & ~w45, and the last step gives the opposite mask w45 & ~w53; both
		// stay in the state after transform returns.
		state.w89 = state.w53 | state.w45;

		state.w89 = state.w45 ^ state.w89;

		state.w157 = state.w45 & ~state.w53;
	}

}
