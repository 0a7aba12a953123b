/*
 * Rewrites the words of one CipherState through a fixed, straight-line sequence of XOR, AND,
 * AND-NOT, OR and NOT assignments, with no shifts, loops or branches, so each bit position of
 * every word is computed only from the same bit position of the words it reads. The constructor
 * binds the state object, and processBlock reads words already held in it and writes its results
 * back into it, often reusing a word as scratch after its last read. The recurring shape is a
 * fold: a computed value is XORed into an existing word, and that word then serves as a selection
 * mask for a run of steps that combine other words with it. Because words are overwritten in
 * place, the order of assignments is part of the computation; moving one can hand a later step a
 * value that has already been replaced.
 */
package unnamed;

/**
 * A round transform that works only on the words of a shared CipherState. Each call to processBlock
 * reads and rewrites those words in place. The result of a call therefore depends on whatever the
 * previous call, or any other holder of the same state, left behind.
 */
final class SboxBitsliceRound implements BlockTransform {
    /**
     * Set only by the constructor within this class. Every step in processBlock dereferences this
     * one object, so two rounds built over the same CipherState read and write the same words.
     */
    private CipherState state;

    /**
     * The reference is stored as given. A null state is accepted here and only fails, with a
     * NullPointerException, at the first word access in processBlock.
     */
    SboxBitsliceRound(CipherState state) {
        this.state = state;
    }

    /**
     * The body has no early exit or branch, so a call runs every assignment below in the written
     * order. The array parameters impose no precondition: their length and contents do not affect
     * the outcome.
     */
    @Override
    public final void processBlock(byte[] plaintext, byte[] output) {
        // Bitsliced boolean network over the shared state words; the byte arrays are not touched.
        state.w0 = state.w1 ^ state.w0; state.w0 = state.w0 & ~state.w2; state.w0 = state.w3 ^ state.w0; state.w4 = state.w0 ^ state.w4; state.w4 = state.w5 & ~state.w4; state.w4 = state.w6 ^ state.w4;
        // w7 absorbs the new w4 by XOR before anything else reads it, and from here w7 and w8 act
        // as selectors: w4 is rebuilt as the bits of w7 that w8 lacks, and w6, w5, w0 and w3 split
        // w9 by w4 and w7. The earlier w4 survives only inside w7. Per bit, with w7 = 1, w8 = 0,
        // w9 = 1: w4 = 1, w6 = 1, w5 = 0, w0 = 1, w3 = 0.
        state.w7 = state.w4 ^ state.w7; state.w4 = state.w7 & ~state.w8; state.w6 = state.w9 & state.w4; state.w5 = state.w9 & ~state.w7; state.w0 = state.w9 & state.w7; state.w3 = state.w7 & state.w8;
        // Because w3 holds w7 & w8, w1 = w8 & ~w3 works out to the bits of w8 outside w7. w11 must
        // take w12 & w0 before the following step ORs w12 into w0; in the other order w11 would
        // just equal w12. Per bit, w7 = 1, w8 = 1, w9 = 0 gives w3 = 1, w1 = 0, and w0 becomes 0 ^
        // 1 = 1.
        state.w1 = state.w8 & ~state.w3; state.w10 = state.w3 ^ state.w10; state.w0 = state.w3 ^ state.w0; state.w11 = state.w12 & state.w0; state.w0 = state.w0 | state.w12; state.w13 = state.w9 & state.w3;
        // w14 is read here as a value already held in the state and folded with w3; w15 and w16
        // then combine it with w12, one through AND and one through OR, and each is finished by
        // XOR with the updated w10.
        state.w13 = state.w7 ^ state.w13; state.w13 = state.w13 | state.w12; state.w14 = state.w3 ^ state.w14; state.w15 = state.w12 & state.w14; state.w15 = state.w10 ^ state.w15; state.w16 = state.w14 | state.w12;
        // w18 first appears as a mask: w17 keeps only lanes where w18 is 0. w14 is replaced with
        // w7 | w8 only after w15, w16 and w17 have consumed its previous value, so moving that
        // assignment earlier would change all three.
        state.w16 = state.w10 ^ state.w16; state.w17 = state.w7 ^ state.w17; state.w17 = state.w12 & state.w17; state.w17 = state.w14 ^ state.w17; state.w17 = state.w17 & ~state.w18; state.w14 = state.w7 | state.w8;
        // The w10 built above is replaced here, after w15 and w16 captured it. With w14 = w7 | w8,
        // w9 & ~w14 marks lanes where w9 is set and both w7 and w8 are clear.
        state.w10 = state.w9 & ~state.w14; state.w10 = state.w8 ^ state.w10; state.w10 = state.w12 & state.w10; state.w19 = state.w9 & state.w14; state.w19 = state.w1 ^ state.w19; state.w20 = state.w12 | state.w19;
        // w21 is read as a held input before the next line reassigns it. Since w14 holds w7 | w8,
        // the AND-NOT with w8 leaves w7 & ~w8, the same lanes as w4 at this point.
        state.w20 = state.w21 ^ state.w20; state.w10 = state.w19 ^ state.w10; state.w10 = state.w10 & ~state.w18; state.w19 = state.w9 & state.w14; state.w14 = state.w14 & ~state.w8; state.w19 = state.w14 ^ state.w19;
        // w22 receives w8 & ~w7, the lanes where w8 alone is set, and is XORed into the held word
        // w23, which then seeds both w24 and the rebuilt w20.
        state.w19 = state.w12 | state.w19; state.w21 = state.w9 & ~state.w14; state.w21 = state.w4 ^ state.w21; state.w21 = state.w21 & ~state.w12; state.w22 = state.w8 & ~state.w7; state.w23 = state.w22 ^ state.w23;
        // w24 consumes w20 before w20 is rebuilt from w23 & ~w12, the same mask that starts w24.
        // The OR with w18 forces every lane where w18 is 1 to 1 before the final XOR.
        state.w24 = state.w23 & ~state.w12; state.w24 = state.w5 ^ state.w24; state.w24 = state.w18 | state.w24; state.w24 = state.w20 ^ state.w24; state.w20 = state.w23 & ~state.w12; state.w20 = state.w7 ^ state.w20;
        state.w20 = state.w18 | state.w20; state.w5 = state.w9 & state.w22; state.w5 = state.w14 ^ state.w5; state.w21 = state.w5 ^ state.w21; state.w21 = state.w18 | state.w21; state.w14 = state.w7 ^ state.w8;
        // w14 now holds w7 ^ w8 and keeps that value until the opening words are revisited; w9 &
        // ~w14 therefore marks lanes where w9 is set and w7 equals w8.
        state.w6 = state.w14 ^ state.w6; state.w13 = state.w6 ^ state.w13; state.w17 = state.w13 ^ state.w17; state.w13 = state.w9 & ~state.w14; state.w13 = state.w1 ^ state.w13; state.w19 = state.w13 ^ state.w19;
        state.w21 = state.w19 ^ state.w21; state.w19 = state.w9 & ~state.w14; state.w19 = state.w4 ^ state.w19; state.w19 = state.w12 & state.w19; state.w19 = state.w23 ^ state.w19; state.w19 = state.w19 & ~state.w18;
        // w25 enters as a mask: w19 ends as the lanes where w25 is 1 and the combined value is 0.
        // Per bit, w25 = 1 with w15 ^ w19 = 0 gives 1; w25 = 0 gives 0 whatever the other words
        // hold.
        state.w19 = state.w15 ^ state.w19; state.w19 = state.w25 & ~state.w19; state.w15 = state.w9 & state.w14; state.w15 = state.w4 ^ state.w15; state.w15 = state.w15 & ~state.w12; state.w15 = state.w3 ^ state.w15;
        // w26 absorbs w15, which gathers the opening group's intermediate words, and becomes the
        // mask for the steps that follow: w27, w31, w34, w37, w42, w44 and w48 are each combined
        // with it before their partner XOR.
        state.w15 = state.w15 & ~state.w18; state.w15 = state.w16 ^ state.w15; state.w15 = state.w15 & state.w25; state.w15 = state.w21 ^ state.w15; state.w26 = state.w15 ^ state.w26; state.w27 = state.w27 & state.w26;
        // w27 reads the old w28 before w28 is replaced by (w26 & w29) ^ w30, so these two
        // assignments cannot swap. w33 then gates w31: lanes where w33 is 0 clear it.
        state.w27 = state.w28 ^ state.w27; state.w28 = state.w26 & state.w29; state.w28 = state.w30 ^ state.w28; state.w31 = state.w26 & state.w31; state.w31 = state.w32 ^ state.w31; state.w31 = state.w33 & state.w31;
        // w31 ^= w9 completes w31. w29 = w35 & ~w34 with w34 = w31 & w35 reduces to w35 & ~w31,
        // the same lanes w16 gets on the next line.
        state.w34 = state.w26 | state.w34; state.w34 = state.w29 ^ state.w34; state.w31 = state.w34 ^ state.w31; state.w31 = state.w31 ^ state.w9; state.w34 = state.w31 & state.w35; state.w29 = state.w35 & ~state.w34;
        // With w31 and w35 fixed, their combinations sit in separate words used later against w67:
        // w34 both set, w32 only w31, w16 and w29 only w35, w15 either but not both, w21 either.
        // Per bit w31 = 1, w35 = 0: w34 = 0, w32 = 1, w16 = 0, w15 = 1, w21 = 1.
        state.w32 = state.w31 & ~state.w35; state.w30 = state.w36 & state.w31; state.w15 = state.w31 ^ state.w35; state.w21 = state.w35 | state.w31; state.w16 = state.w35 & ~state.w31; state.w37 = state.w26 & ~state.w37;
        // After w39 absorbs the result, w40 ^ (w39 | w40) leaves w39 & ~w40. Example: w39 = 1, w40
        // = 1 gives 1 ^ 1 = 0; w39 = 1, w40 = 0 gives 1.
        state.w37 = state.w38 ^ state.w37; state.w37 = state.w33 & ~state.w37; state.w37 = state.w27 ^ state.w37; state.w39 = state.w37 ^ state.w39; state.w37 = state.w39 | state.w40; state.w37 = state.w40 ^ state.w37;
        // w27 and w38 were consumed above and are now reused. w37, w27, w38, w4, w23 and w13 here
        // are functions of w39, w40 and w41 only, and are updated again once w134 is formed.
        state.w37 = state.w37 & ~state.w41; state.w27 = ~state.w39; state.w38 = state.w40 & ~state.w39; state.w38 = state.w41 | state.w38; state.w4 = state.w40 ^ state.w39; state.w23 = state.w4 & state.w41; state.w13 = state.w39 | state.w40;
        // Same shape as the w27 and w31 chains: a held word masked by w26, XORed with a partner
        // word, then gated by w33, here through AND-NOT.
        state.w42 = state.w42 & state.w26; state.w42 = state.w43 ^ state.w42; state.w42 = state.w33 & ~state.w42; state.w44 = state.w26 & ~state.w44; state.w44 = state.w45 ^ state.w44; state.w42 = state.w44 ^ state.w42;
        // w42 and w44 both receive w46 & ~w47; their earlier values were already consumed, so
        // nothing above is affected.
        state.w46 = state.w42 ^ state.w46; state.w42 = state.w46 & ~state.w47; state.w44 = state.w46 & ~state.w47; state.w48 = state.w48 & state.w26; state.w48 = state.w49 ^ state.w48; state.w48 = state.w33 & ~state.w48;
        // w28 here is the value built from w26, w29 and w30, not the one read at the start. w14
        // still holds w7 ^ w8 from the opening words.
        state.w48 = state.w28 ^ state.w48; state.w50 = state.w48 ^ state.w50; state.w48 = state.w51 & ~state.w50; state.w28 = ~state.w50; state.w49 = state.w9 & ~state.w14; state.w49 = state.w8 ^ state.w49;
        // w2 is the second major fold: w19 gathers w10 and w49, which still depend on the opening
        // words. The long stretch that follows masks held words with w2 in turn and pairs each
        // with a partner.
        state.w49 = state.w49 | state.w12; state.w49 = state.w5 ^ state.w49; state.w10 = state.w49 ^ state.w10; state.w19 = state.w10 ^ state.w19; state.w2 = state.w19 ^ state.w2; state.w52 = state.w52 & ~state.w2;
        // w52 must be formed before w53 is rebuilt from w54 through w58, because it reads the old
        // w53.
        state.w52 = state.w53 ^ state.w52; state.w53 = state.w2 | state.w54; state.w53 = state.w55 ^ state.w53; state.w53 = state.w56 & ~state.w53; state.w53 = state.w57 ^ state.w53; state.w53 = state.w53 | state.w58;
        // w60 is read into w59 before it is reassigned, and w61 is built from w62 before the new
        // w60 also uses w62.
        state.w59 = state.w59 & ~state.w2; state.w59 = state.w60 ^ state.w59; state.w59 = state.w56 & ~state.w59; state.w61 = state.w2 & ~state.w61; state.w61 = state.w62 ^ state.w61; state.w60 = state.w54 & ~state.w2;
        state.w60 = state.w62 ^ state.w60; state.w63 = state.w2 | state.w63; state.w63 = state.w64 ^ state.w63; state.w63 = state.w56 & ~state.w63; state.w63 = state.w61 ^ state.w63; state.w65 = state.w2 | state.w65; state.w65 = state.w66 ^ state.w65;
        // w67 is folded here and becomes the selector for the next block, where it is combined
        // with the w31/w35 layout: w65, w63, w60 and others are w67 masked by one of w31, w34,
        // w21, w35, w16 or w32.
        state.w65 = state.w65 & state.w56; state.w65 = state.w60 ^ state.w65; state.w65 = state.w65 | state.w58; state.w65 = state.w63 ^ state.w65; state.w67 = state.w65 ^ state.w67; state.w65 = state.w67 & ~state.w31; state.w65 = state.w16 ^ state.w65;
        // w31 ^ (w67 & ~w31) equals w31 | w67: per bit, w31 = 0, w67 = 1 gives 0 ^ 1 = 1, and w31
        // = 1 gives 1 whatever w67 is.
        state.w65 = state.w36 & state.w65; state.w63 = state.w67 & ~state.w31; state.w63 = state.w31 ^ state.w63; state.w65 = state.w63 ^ state.w65; state.w60 = state.w67 & state.w34; state.w60 = state.w15 ^ state.w60; state.w30 = state.w60 ^ state.w30;
        // w66 is used twice in a row: first as w67 & ~w34 to build w61 through the w36 mask, then
        // rebuilt by OR with w36.
        state.w66 = state.w67 & ~state.w34; state.w61 = state.w66 & ~state.w36; state.w61 = state.w60 ^ state.w61; state.w66 = state.w36 | state.w66; state.w66 = state.w63 ^ state.w66;
        // Same identity as for w63 above: w21 ^ (w67 & ~w21) is w21 | w67, and the OR with w36
        // widens it further.
        state.w63 = state.w67 & ~state.w21; state.w63 = state.w21 ^ state.w63; state.w63 = state.w63 | state.w36; state.w60 = state.w67 & state.w21; state.w60 = state.w32 ^ state.w60; state.w64 = state.w67 & state.w31;
        // w15 is replaced once w64 has taken its old value, w31 ^ w35; the new w15 is w35 | w67 by
        // the same identity.
        state.w64 = state.w15 ^ state.w64; state.w15 = state.w67 & ~state.w35; state.w15 = state.w35 ^ state.w15; state.w62 = state.w67 & ~state.w35; state.w62 = state.w62 & ~state.w36; state.w62 = state.w15 ^ state.w62;
        // w15 changes again, now w67 & w34, right after w62 read its previous value; w57 and w55
        // reuse words whose old values the w53 chain consumed.
        state.w15 = state.w67 & state.w34; state.w57 = state.w67 & state.w16; state.w57 = state.w35 ^ state.w57; state.w55 = state.w67 & ~state.w34; state.w55 = state.w16 ^ state.w55;
        state.w19 = state.w67 & state.w32; state.w10 = state.w67 & state.w35; state.w10 = state.w32 ^ state.w10; state.w10 = state.w10 & ~state.w36; state.w10 = state.w64 ^ state.w10;
        // w64 is replaced only after w10 consumed it. w29 still holds w35 & ~w31 from the w31/w35
        // layout.
        state.w64 = state.w31 ^ state.w67; state.w64 = state.w64 ^ state.w36; state.w29 = state.w29 ^ state.w67; state.w29 = state.w36 & ~state.w29; state.w29 = state.w15 ^ state.w29;
        // w21 and w34 each serve as a mask and are then rebuilt from their own old value, so each
        // right-hand side sees the value from the w31/w35 layout.
        state.w21 = state.w67 & ~state.w21; state.w21 = state.w36 | state.w21; state.w21 = state.w57 ^ state.w21; state.w34 = state.w67 & state.w34; state.w34 = state.w35 ^ state.w34; state.w34 = state.w36 & state.w34;
        // The w2-masked chains resume: w54 is XORed with w2 and fed to w59 before being rebuilt
        // from w68 and w69.
        state.w34 = state.w15 ^ state.w34; state.w54 = state.w54 ^ state.w2; state.w59 = state.w54 ^ state.w59; state.w54 = state.w2 | state.w68; state.w54 = state.w69 ^ state.w54; state.w70 = state.w54 ^ state.w70;
        // w8 is written for the first time here; every earlier read saw its held value. w54 then
        // keeps the complement of the new w8: per bit, w8 = 1 gives w54 = 0.
        state.w70 = state.w70 & ~state.w58; state.w54 = state.w71 & ~state.w2; state.w54 = state.w72 ^ state.w54; state.w8 = state.w54 ^ state.w8; state.w54 = ~state.w8; state.w69 = state.w73 & state.w2;
        // As with w31 and w35, w75 and w51 are spread into combination words: w69 only w75, w57
        // and w49 only w51, since w51 & ~(w75 & w51) is w51 & ~w75, and w32 both.
        state.w69 = state.w74 ^ state.w69; state.w75 = state.w69 ^ state.w75; state.w69 = state.w75 & ~state.w51; state.w57 = state.w51 & ~state.w75; state.w32 = state.w75 & state.w51; state.w49 = state.w51 & ~state.w32;
        // w6 = (w75 | w51) & ~w51 reduces to w75 & ~w51, the same lanes as w69. w1 is reused here;
        // its old value was last read while w13 was built.
        state.w5 = state.w75 ^ state.w51; state.w45 = state.w5 & state.w50; state.w43 = ~state.w75; state.w1 = state.w75 | state.w51; state.w6 = state.w1 & ~state.w51; state.w76 = state.w2 | state.w76;
        state.w76 = state.w77 ^ state.w76; state.w76 = state.w76 & state.w56; state.w71 = state.w2 & ~state.w71; state.w71 = state.w72 ^ state.w71; state.w78 = state.w71 ^ state.w78; state.w71 = state.w78 & state.w47;
        // w82 absorbs w70, which combines the w54 chain with w81; it is later paired with w115 and
        // w185.
        state.w72 = state.w78 & ~state.w46; state.w79 = state.w2 | state.w79; state.w79 = state.w80 ^ state.w79; state.w81 = state.w79 ^ state.w81; state.w70 = state.w81 ^ state.w70; state.w82 = state.w70 ^ state.w82;
        state.w83 = state.w83 & state.w2; state.w83 = state.w68 ^ state.w83; state.w83 = state.w56 & ~state.w83; state.w83 = state.w52 ^ state.w83; state.w83 = state.w83 & ~state.w58; state.w83 = state.w59 ^ state.w83;
        // w84 becomes a selector used heavily once w99 is formed; w83 is immediately reused as w84
        // & w39.
        state.w84 = state.w83 ^ state.w84; state.w83 = state.w84 & state.w39; state.w80 = state.w80 & ~state.w2; state.w80 = state.w85 ^ state.w80; state.w76 = state.w80 ^ state.w76; state.w53 = state.w76 ^ state.w53;
        // w7 still holds the value folded at the start, so w53 mixes the w2 stage with the opening
        // stage. w76, w80 and w85 record OR, AND and complement of w53 against w41 before w53
        // gates the steps that follow w25.
        state.w53 = state.w53 ^ state.w7; state.w76 = state.w53 | state.w41; state.w80 = state.w53 & state.w41; state.w85 = ~state.w53; state.w73 = state.w2 | state.w73; state.w73 = state.w74 ^ state.w73;
        // The opening words are revisited: w9, w12 and w14 still hold their early values, and w7
        // is overwritten for the first time since its opening fold.
        state.w86 = state.w73 ^ state.w86; state.w73 = ~state.w86; state.w14 = state.w9 & state.w14; state.w14 = state.w22 ^ state.w14; state.w14 = state.w12 & state.w14; state.w7 = state.w9 & ~state.w7;
        // w11 still holds the w12 & w0 value from the opening group.
        state.w7 = state.w3 ^ state.w7; state.w14 = state.w7 ^ state.w14; state.w14 = state.w18 | state.w14; state.w11 = state.w7 ^ state.w11; state.w14 = state.w11 ^ state.w14; state.w14 = state.w25 & ~state.w14;
        // w87 is the next fold, and w87, w88, w89 and w90 take the selector role. w17 = w87 ^ (w87
        // | w88 | w89) keeps lanes where w87 is 0 but w88 or w89 is 1.
        state.w14 = state.w17 ^ state.w14; state.w87 = state.w14 ^ state.w87; state.w14 = state.w87 | state.w88; state.w17 = state.w89 | state.w14; state.w17 = state.w87 ^ state.w17; state.w11 = state.w14 & state.w90;
        // w3 = w88 & ~(w88 & ~w87) reduces to w88 & w87.
        state.w14 = state.w90 & ~state.w14; state.w14 = state.w17 ^ state.w14; state.w17 = state.w88 & ~state.w87; state.w3 = state.w88 & ~state.w17; state.w91 = state.w17 ^ state.w91; state.w91 = state.w91 & ~state.w90;
        // w9 and w12 are written for the first time; every earlier use read their held values.
        // From here w9 means w87 & ~w88.
        state.w91 = state.w92 ^ state.w91; state.w93 = state.w17 ^ state.w93; state.w9 = state.w87 & ~state.w88; state.w12 = state.w90 & ~state.w9; state.w12 = state.w93 ^ state.w12; state.w94 = state.w12 ^ state.w94;
        // w3 is reused once w95 has read its w88 & w87 value; w88 | (w87 & ~w88) is simply w87 |
        // w88.
        state.w95 = state.w9 ^ state.w95; state.w95 = state.w90 & ~state.w95; state.w95 = state.w3 ^ state.w95; state.w95 = state.w96 & ~state.w95; state.w3 = state.w88 | state.w9;
        // w12 ^ (w12 & ~w89) leaves w12 & w89: per bit, w12 = 1, w89 = 0 gives 1 ^ 1 = 0.
        state.w12 = state.w87 ^ state.w88; state.w93 = state.w12 & ~state.w89; state.w93 = state.w12 ^ state.w93; state.w93 = state.w93 & state.w90; state.w93 = state.w92 ^ state.w93;
        state.w93 = state.w96 & ~state.w93; state.w93 = state.w14 ^ state.w93; state.w93 = state.w97 | state.w93; state.w98 = state.w12 ^ state.w98; state.w14 = state.w98 & ~state.w90;
        // After this, w14 and w92 hold the same lanes, w98 & w90, since w98 ^ (w98 & ~w90) keeps
        // only lanes with w90 set; w98 is then replaced, having been read by both.
        state.w14 = state.w98 ^ state.w14; state.w92 = state.w98 & state.w90; state.w98 = state.w90 & ~state.w98; state.w98 = state.w17 ^ state.w98; state.w17 = state.w89 | state.w12;
        state.w17 = state.w9 ^ state.w17; state.w17 = state.w90 & ~state.w17; state.w9 = state.w12 ^ state.w89; state.w11 = state.w9 ^ state.w11; state.w95 = state.w11 ^ state.w95;
        // w99 is the next fold and, with w84 and the w75/w51 family, drives the following block;
        // w1 here is still w75 | w51.
        state.w93 = state.w95 ^ state.w93; state.w99 = state.w93 ^ state.w99; state.w93 = state.w84 & ~state.w99; state.w11 = state.w99 & state.w1; state.w9 = state.w99 & state.w69;
        state.w9 = state.w6 ^ state.w9; state.w22 = state.w99 & state.w75; state.w22 = state.w5 ^ state.w22; state.w22 = state.w22 & state.w50; state.w74 = state.w99 ^ state.w84;
        state.w59 = state.w99 & state.w51; state.w59 = state.w75 ^ state.w59; state.w52 = state.w59 & ~state.w50; state.w68 = state.w99 & ~state.w75; state.w68 = state.w69 ^ state.w68;
        state.w68 = state.w68 & ~state.w50; state.w6 = state.w99 & ~state.w6; state.w6 = state.w57 ^ state.w6; state.w6 = state.w6 & ~state.w50; state.w69 = state.w99 & ~state.w32;
        state.w69 = state.w1 ^ state.w69; state.w70 = state.w99 & state.w51; state.w52 = state.w70 ^ state.w52; state.w70 = state.w99 & ~state.w49; state.w70 = state.w5 ^ state.w70;
        // w77 and w79 end this line equal, both w50 | (w51 ^ (w99 & ~w75)); they diverge later
        // when each is XORed with a different word.
        state.w81 = state.w50 | state.w70; state.w79 = state.w99 & ~state.w75; state.w79 = state.w51 ^ state.w79; state.w77 = state.w50 | state.w79; state.w79 = state.w50 | state.w79;
        // w101 = w84 & ~(w99 & w84) equals w84 & ~w99, so w93 and w101 hold the same lanes at this
        // point.
        state.w57 = state.w99 & state.w57; state.w57 = state.w50 | state.w57; state.w100 = state.w99 & state.w84; state.w101 = state.w84 & ~state.w100; state.w102 = state.w103 & state.w100;
        // w105 and w106 get the same lanes, w99 & ~w84, and so do w107 and w108, w103 & w106; each
        // pair is later extended along separate paths.
        state.w104 = state.w99 | state.w84; state.w105 = state.w104 & ~state.w84; state.w106 = state.w99 & ~state.w84; state.w107 = state.w103 & state.w106; state.w108 = state.w103 & state.w106;
        state.w109 = state.w99 & ~state.w49; state.w109 = state.w1 ^ state.w109; state.w57 = state.w109 ^ state.w57; state.w81 = state.w109 ^ state.w81; state.w109 = state.w99 & ~state.w1;
        state.w109 = state.w1 ^ state.w109; state.w109 = state.w50 | state.w109; state.w109 = state.w11 ^ state.w109; state.w11 = state.w99 & ~state.w49; state.w110 = state.w50 | state.w11;
        state.w110 = state.w70 ^ state.w110; state.w77 = state.w11 ^ state.w77; state.w11 = state.w99 & ~state.w5; state.w70 = state.w11 & ~state.w50; state.w70 = state.w69 ^ state.w70;
        state.w45 = state.w11 ^ state.w45; state.w11 = state.w99 & ~state.w51; state.w11 = state.w51 ^ state.w11; state.w11 = state.w11 & ~state.w50; state.w11 = state.w59 ^ state.w11;
        // w50 masked this whole w99 block and is replaced only in its final read here.
        state.w59 = state.w99 & ~state.w75; state.w59 = state.w5 ^ state.w59; state.w79 = state.w59 ^ state.w79; state.w50 = state.w59 & ~state.w50; state.w50 = state.w9 ^ state.w50;
        // w1 changes role at the end of this line, from the w75/w51 family to w87 & ~w89, the mask
        // that restarts the w87 group.
        state.w6 = state.w59 ^ state.w6; state.w1 = state.w99 & state.w1; state.w1 = state.w32 ^ state.w1; state.w48 = state.w1 ^ state.w48; state.w1 = state.w87 & ~state.w89;
        state.w32 = state.w1 & state.w90; state.w32 = state.w96 & state.w32; state.w32 = state.w14 ^ state.w32; state.w32 = state.w97 | state.w32; state.w14 = state.w87 & state.w88;
        state.w111 = state.w14 ^ state.w111; state.w111 = state.w111 & state.w90; state.w14 = state.w87 & ~state.w89; state.w14 = state.w12 ^ state.w14; state.w17 = state.w14 ^ state.w17;
        state.w17 = state.w96 & ~state.w17; state.w17 = state.w98 ^ state.w17; state.w17 = state.w97 & state.w17; state.w17 = state.w95 ^ state.w17; state.w18 = state.w17 ^ state.w18;
        // w18 joins w41 in a pairwise layout: w17 either but not both, w95 both, w98 only w41, w12
        // only w18; w18 | (w41 & ~w18) is w18 | w41.
        state.w17 = state.w41 ^ state.w18; state.w95 = state.w41 & state.w18; state.w98 = state.w41 & ~state.w18; state.w14 = state.w18 | state.w98; state.w14 = state.w14 & ~state.w53;
        // w59 = w18 & ~(w18 & ~w41) is w18 & w41, the same lanes as w95.
        state.w12 = state.w18 & ~state.w41; state.w59 = state.w18 & ~state.w12; state.w9 = state.w59 & ~state.w53; state.w5 = state.w53 | state.w59; state.w69 = state.w41 | state.w18;
        state.w112 = ~state.w18; state.w113 = state.w89 | state.w87; state.w113 = state.w3 ^ state.w113; state.w3 = state.w90 | state.w113; state.w3 = state.w1 ^ state.w3;
        state.w3 = state.w96 & state.w3; state.w3 = state.w91 ^ state.w3; state.w32 = state.w3 ^ state.w32; state.w114 = state.w32 ^ state.w114; state.w32 = ~state.w114;
        state.w111 = state.w113 ^ state.w111; state.w111 = state.w96 & state.w111; state.w92 = state.w113 ^ state.w92; state.w111 = state.w92 ^ state.w111; state.w111 = state.w111 & ~state.w97;
        state.w111 = state.w94 ^ state.w111; state.w115 = state.w111 ^ state.w115; state.w111 = state.w82 & ~state.w115; state.w94 = state.w111 & ~state.w47; state.w92 = state.w115 ^ state.w82;
        // w3 = (w115 & ~w82) | w82 is w115 | w82.
        state.w113 = state.w115 & ~state.w82; state.w3 = state.w113 | state.w82; state.w91 = ~state.w115; state.w1 = state.w82 & state.w115; state.w0 = state.w7 ^ state.w0; state.w20 = state.w0 ^ state.w20;
        // w116 is folded here; from this point it masks a further series of held words, among them
        // w117 to w125, w132, w143, w166, w168 and w174, in the same mask-then-XOR shape.
        state.w20 = state.w25 & state.w20; state.w20 = state.w24 ^ state.w20; state.w116 = state.w20 ^ state.w116; state.w20 = state.w116 & ~state.w117; state.w20 = state.w118 ^ state.w20; state.w24 = state.w116 & ~state.w119;
        state.w24 = state.w120 ^ state.w24; state.w24 = state.w24 & ~state.w121; state.w24 = state.w122 ^ state.w24; state.w0 = state.w116 & ~state.w119; state.w0 = state.w119 ^ state.w0; state.w0 = state.w123 | state.w0;
        state.w7 = state.w116 & state.w118; state.w7 = state.w119 ^ state.w7; state.w126 = state.w116 & state.w124; state.w126 = state.w125 ^ state.w126; state.w127 = state.w126 ^ state.w127; state.w126 = state.w116 & ~state.w118;
        state.w126 = state.w120 ^ state.w126; state.w128 = state.w116 & state.w124; state.w0 = state.w128 ^ state.w0; state.w0 = state.w129 & state.w0; state.w128 = state.w116 & ~state.w130; state.w128 = state.w121 | state.w128;
        state.w128 = state.w7 ^ state.w128; state.w7 = state.w116 & ~state.w117; state.w7 = state.w125 ^ state.w7; state.w131 = state.w116 & state.w124; state.w131 = state.w117 ^ state.w131; state.w131 = state.w123 | state.w131;
        // w134 joins w39 and w40, and the words derived from them in the w26 stage (w4, w13, w23,
        // w37, w38) are updated with it.
        state.w132 = state.w116 & ~state.w132; state.w132 = state.w133 ^ state.w132; state.w134 = state.w132 ^ state.w134; state.w132 = state.w134 & state.w40; state.w132 = state.w132 & ~state.w39;
        state.w132 = state.w40 ^ state.w132; state.w23 = state.w132 ^ state.w23; state.w133 = state.w40 & ~state.w134; state.w133 = state.w133 & ~state.w39; state.w133 = state.w40 ^ state.w133;
        // w135 ^ (w135 & ~w39) leaves w135 & w39, the lanes with w134 and w39 set and w40 clear.
        state.w135 = state.w134 & ~state.w40; state.w136 = state.w135 & ~state.w39; state.w136 = state.w135 ^ state.w136; state.w37 = state.w136 ^ state.w37; state.w136 = state.w39 | state.w135;
        state.w136 = state.w40 ^ state.w136; state.w135 = state.w39 | state.w135; state.w137 = state.w134 | state.w40; state.w137 = state.w137 ^ state.w39; state.w137 = state.w137 & state.w41;
        state.w138 = state.w134 & ~state.w39; state.w138 = state.w40 ^ state.w138; state.w139 = state.w41 | state.w138; state.w139 = state.w132 ^ state.w139; state.w132 = state.w138 & ~state.w41;
        state.w132 = state.w40 ^ state.w132; state.w137 = state.w138 ^ state.w137; state.w138 = ~state.w134; state.w140 = state.w134 ^ state.w40; state.w13 = state.w140 ^ state.w13; state.w141 = state.w41 | state.w13;
        state.w141 = state.w135 ^ state.w141; state.w13 = state.w13 & ~state.w41; state.w135 = state.w39 | state.w140; state.w135 = state.w134 ^ state.w135; state.w142 = state.w41 | state.w135;
        state.w142 = state.w40 ^ state.w142; state.w135 = state.w41 | state.w135; state.w135 = state.w136 ^ state.w135; state.w136 = state.w39 | state.w140; state.w136 = state.w40 ^ state.w136;
        // w40 is replaced by w136 ^ (w136 & ~w41), which is w136 & w41; every earlier step read
        // its held value, and the later w180 step reads this new one.
        state.w40 = state.w136 & ~state.w41; state.w40 = state.w136 ^ state.w40; state.w136 = state.w140 ^ state.w39; state.w38 = state.w136 ^ state.w38; state.w136 = state.w140 & ~state.w39;
        state.w136 = state.w134 ^ state.w136; state.w13 = state.w136 ^ state.w13; state.w140 = state.w140 & state.w41; state.w140 = state.w4 ^ state.w140; state.w134 = state.w134 & ~state.w41;
        // w145 is formed and, with w84, w99, w103, w104 and w39, drives the next long block.
        state.w134 = state.w133 ^ state.w134; state.w143 = state.w116 & ~state.w143; state.w143 = state.w144 ^ state.w143; state.w145 = state.w143 ^ state.w145; state.w143 = state.w103 & state.w145;
        state.w143 = state.w74 ^ state.w143; state.w144 = state.w84 & state.w145; state.w105 = state.w145 | state.w105; state.w105 = state.w93 ^ state.w105; state.w133 = state.w145 & ~state.w39;
        state.w4 = state.w133 ^ state.w84; state.w136 = state.w84 & state.w133; state.w136 = state.w133 ^ state.w136; state.w136 = state.w136 & state.w86; state.w133 = state.w104 & ~state.w145;
        state.w133 = state.w106 ^ state.w133; state.w147 = state.w145 | state.w101; state.w147 = state.w146 & ~state.w147; state.w100 = state.w100 ^ state.w145; state.w102 = state.w100 ^ state.w102;
        state.w102 = state.w146 & ~state.w102; state.w102 = state.w143 ^ state.w102; state.w143 = state.w145 | state.w104; state.w143 = state.w104 ^ state.w143; state.w107 = state.w143 ^ state.w107;
        // w100 is replaced only after w102 consumed it. w100 ^ (w84 & ~w100) equals w100 | w84.
        state.w107 = state.w146 & state.w107; state.w100 = state.w145 | state.w39; state.w148 = state.w84 & ~state.w100; state.w148 = state.w100 ^ state.w148; state.w148 = state.w86 | state.w148;
        state.w136 = state.w100 ^ state.w136; state.w149 = state.w84 & state.w100; state.w150 = state.w86 | state.w100; state.w151 = state.w84 & state.w100; state.w151 = state.w39 ^ state.w151;
        state.w148 = state.w151 ^ state.w148; state.w148 = state.w148 & ~state.w114; state.w100 = state.w100 & ~state.w39; state.w151 = state.w93 & ~state.w145; state.w151 = state.w74 ^ state.w151;
        state.w152 = state.w103 & ~state.w151; state.w153 = state.w103 & state.w151; state.w154 = ~state.w145; state.w155 = state.w145 | state.w104; state.w155 = state.w101 ^ state.w155; state.w155 = state.w103 & state.w155;
        state.w155 = state.w105 ^ state.w155; state.w105 = state.w145 | state.w84; state.w105 = state.w104 ^ state.w105; state.w156 = state.w103 & ~state.w105; state.w157 = state.w39 & ~state.w145;
        state.w158 = state.w84 & state.w157; state.w158 = state.w158 & ~state.w86; state.w159 = state.w86 | state.w157; state.w159 = state.w4 ^ state.w159; state.w4 = state.w84 & state.w157;
        state.w157 = state.w157 & state.w86; state.w160 = state.w106 & ~state.w145; state.w160 = state.w146 & ~state.w160; state.w161 = state.w145 ^ state.w39; state.w162 = state.w161 & ~state.w86;
        state.w163 = state.w84 & ~state.w161; state.w163 = state.w39 ^ state.w163; state.w157 = state.w163 ^ state.w157; state.w157 = state.w114 | state.w157; state.w157 = state.w136 ^ state.w157;
        state.w4 = state.w161 ^ state.w4; state.w162 = state.w4 ^ state.w162; state.w162 = state.w162 & ~state.w114; state.w4 = state.w104 & ~state.w145; state.w4 = state.w74 ^ state.w4;
        state.w4 = state.w103 & state.w4; state.w4 = state.w151 ^ state.w4; state.w147 = state.w4 ^ state.w147; state.w147 = state.w75 | state.w147; state.w74 = state.w74 & ~state.w145;
        state.w153 = state.w74 ^ state.w153; state.w101 = state.w145 | state.w101; state.w101 = state.w84 ^ state.w101; state.w4 = state.w101 | state.w103;
        state.w4 = state.w151 ^ state.w4; state.w160 = state.w4 ^ state.w160; state.w147 = state.w160 ^ state.w147; state.w164 = state.w147 ^ state.w164; state.w152 = state.w101 ^ state.w152;
        state.w104 = state.w104 & ~state.w145; state.w104 = state.w84 ^ state.w104; state.w156 = state.w104 ^ state.w156; state.w104 = state.w104 & ~state.w103; state.w104 = state.w105 ^ state.w104;
        state.w107 = state.w104 ^ state.w107; state.w107 = state.w75 | state.w107; state.w104 = state.w145 & state.w39; state.w105 = state.w86 | state.w104;
        state.w105 = state.w83 ^ state.w105; state.w105 = state.w114 | state.w105; state.w149 = state.w104 ^ state.w149; state.w83 = state.w84 & state.w104;
        state.w101 = state.w114 | state.w83; state.w105 = state.w83 ^ state.w105; state.w83 = state.w84 & ~state.w104; state.w83 = state.w145 ^ state.w83;
        state.w83 = state.w83 & ~state.w86; state.w83 = state.w149 ^ state.w83; state.w149 = state.w84 & ~state.w104; state.w149 = state.w86 | state.w149;
        state.w149 = state.w161 ^ state.w149; state.w101 = state.w149 ^ state.w101; state.w144 = state.w104 ^ state.w144; state.w149 = state.w84 & ~state.w104;
        state.w149 = state.w39 ^ state.w149; state.w158 = state.w149 ^ state.w158; state.w158 = state.w158 & ~state.w114; state.w158 = state.w159 ^ state.w158; state.w104 = state.w39 & ~state.w104;
        state.w104 = state.w84 & ~state.w104; state.w104 = state.w100 ^ state.w104; state.w104 = state.w86 & ~state.w104; state.w100 = state.w84 & state.w145; state.w100 = state.w145 ^ state.w100;
        // w39 is written here for the first time since its fold with w37; all its reads in the
        // w145 block came before this.
        state.w100 = state.w100 & ~state.w86; state.w100 = state.w144 ^ state.w100; state.w144 = state.w84 & ~state.w145; state.w144 = state.w84 ^ state.w144; state.w39 = state.w144 & ~state.w103;
        state.w39 = state.w143 ^ state.w39; state.w39 = state.w146 & ~state.w39; state.w39 = state.w155 ^ state.w39; state.w107 = state.w39 ^ state.w107; state.w107 = state.w107 ^ state.w119;
        state.w144 = state.w103 & state.w144; state.w144 = state.w133 ^ state.w144; state.w144 = state.w146 & state.w144; state.w144 = state.w156 ^ state.w144; state.w144 = state.w144 & ~state.w75;
        // w165 is stored complemented: per bit, w144 = 1 with old w165 = 0 leaves w165 = 0.
        state.w144 = state.w102 ^ state.w144; state.w165 = state.w144 ^ state.w165; state.w165 = ~state.w165; state.w93 = state.w93 & ~state.w145; state.w93 = state.w99 ^ state.w93;
        state.w108 = state.w93 ^ state.w108; state.w108 = state.w146 & ~state.w108; state.w108 = state.w152 ^ state.w108; state.w152 = state.w84 & state.w145; state.w152 = state.w161 ^ state.w152;
        state.w104 = state.w152 ^ state.w104; state.w148 = state.w104 ^ state.w148; state.w150 = state.w152 ^ state.w150; state.w150 = state.w150 & ~state.w114; state.w150 = state.w100 ^ state.w150;
        state.w86 = state.w152 & ~state.w86; state.w86 = state.w163 ^ state.w86; state.w86 = state.w114 | state.w86; state.w86 = state.w83 ^ state.w86;
        state.w145 = state.w106 ^ state.w145; state.w145 = state.w103 & ~state.w145; state.w145 = state.w74 ^ state.w145; state.w145 = state.w146 & state.w145;
        // w145 serves as scratch after its last read as a mask, and the result is folded into w96.
        state.w145 = state.w153 ^ state.w145; state.w145 = state.w75 | state.w145; state.w145 = state.w108 ^ state.w145; state.w96 = state.w145 ^ state.w96; state.w118 = state.w116 & ~state.w118;
        state.w122 = state.w116 & ~state.w122; state.w122 = state.w166 ^ state.w122; state.w122 = state.w123 | state.w122; state.w122 = state.w126 ^ state.w122; state.w122 = state.w129 & ~state.w122;
        state.w126 = state.w116 & ~state.w166; state.w145 = state.w126 & ~state.w121; state.w145 = state.w116 ^ state.w145; state.w131 = state.w145 ^ state.w131; state.w131 = state.w129 & ~state.w131;
        state.w126 = state.w121 | state.w126; state.w120 = state.w116 & state.w120; state.w120 = state.w119 ^ state.w120; state.w120 = state.w120 & state.w121; state.w119 = state.w116 & ~state.w125;
        state.w119 = state.w166 ^ state.w119; state.w119 = state.w121 | state.w119; state.w119 = state.w20 ^ state.w119; state.w119 = state.w123 | state.w119; state.w119 = state.w128 ^ state.w119;
        state.w122 = state.w119 ^ state.w122; state.w167 = state.w122 ^ state.w167; state.w122 = ~state.w167; state.w125 = state.w125 ^ state.w116; state.w126 = state.w125 ^ state.w126;
        // w170 selects between pairs prepared in the w67 block: each step is w170 AND or AND-NOT
        // one word, XORed with its partner, such as w19 with w61, w30 with w63, and w65 with w29.
        state.w168 = state.w116 & ~state.w168; state.w168 = state.w169 ^ state.w168; state.w170 = state.w168 ^ state.w170; state.w19 = state.w170 & ~state.w19; state.w19 = state.w61 ^ state.w19;
        state.w30 = state.w170 & ~state.w30; state.w30 = state.w63 ^ state.w30; state.w30 = state.w18 & state.w30; state.w65 = state.w170 & state.w65; state.w65 = state.w29 ^ state.w65;
        state.w30 = state.w65 ^ state.w30; state.w171 = state.w30 ^ state.w171; state.w171 = ~state.w171; state.w55 = state.w170 & state.w55; state.w55 = state.w21 ^ state.w55;
        state.w16 = state.w170 & state.w16; state.w16 = state.w66 ^ state.w16; state.w16 = state.w18 & ~state.w16; state.w16 = state.w19 ^ state.w16; state.w172 = state.w16 ^ state.w172;
        state.w62 = state.w170 & ~state.w62; state.w62 = state.w64 ^ state.w62; state.w15 = state.w170 & ~state.w15; state.w15 = state.w34 ^ state.w15; state.w15 = state.w15 & state.w18;
        state.w15 = state.w62 ^ state.w15; state.w90 = state.w15 ^ state.w90; state.w60 = state.w170 & state.w60; state.w60 = state.w10 ^ state.w60; state.w60 = state.w18 & ~state.w60;
        state.w60 = state.w55 ^ state.w60; state.w173 = state.w60 ^ state.w173; state.w173 = ~state.w173; state.w174 = state.w116 & state.w174; state.w174 = state.w175 ^ state.w174;
        // The same pairing is repeated with w176 over words prepared in the w99 block, with w167
        // as the gate in place of w18.
        state.w176 = state.w174 ^ state.w176; state.w109 = state.w176 & ~state.w109; state.w109 = state.w110 ^ state.w109; state.w45 = state.w176 & state.w45; state.w45 = state.w50 ^ state.w45;
        state.w45 = state.w167 | state.w45; state.w77 = state.w176 & ~state.w77; state.w77 = state.w48 ^ state.w77; state.w77 = state.w77 & ~state.w167; state.w81 = state.w176 & ~state.w81;
        state.w81 = state.w6 ^ state.w81; state.w45 = state.w81 ^ state.w45; state.w166 = state.w45 ^ state.w166; state.w166 = ~state.w166; state.w22 = state.w176 & ~state.w22;
        state.w22 = state.w11 ^ state.w22; state.w70 = state.w176 & state.w70; state.w70 = state.w49 ^ state.w70; state.w70 = state.w167 | state.w70;
        // w33 is rewritten only after its last use as a gate in the w26 stage, and is stored
        // complemented.
        state.w70 = state.w109 ^ state.w70; state.w33 = state.w70 ^ state.w33; state.w33 = ~state.w33; state.w68 = state.w176 & ~state.w68; state.w68 = state.w57 ^ state.w68;
        state.w77 = state.w68 ^ state.w77; state.w177 = state.w77 ^ state.w177; state.w52 = state.w176 & state.w52; state.w52 = state.w79 ^ state.w52; state.w52 = state.w167 | state.w52;
        // w117 ^ (w116 & ~w117) is w117 | w116.
        state.w52 = state.w22 ^ state.w52; state.w178 = state.w52 ^ state.w178; state.w52 = state.w116 & ~state.w117; state.w52 = state.w117 ^ state.w52; state.w179 = state.w52 ^ state.w179;
        state.w179 = state.w179 & ~state.w123; state.w179 = state.w24 ^ state.w179; state.w179 = state.w129 & ~state.w179; state.w120 = state.w52 ^ state.w120; state.w120 = state.w123 | state.w120;
        // w25 is folded with the w116 and w129 result; the lines that follow combine it with w18,
        // w41, w12 and the other w18/w41 layout words, gated by w53, w8 and w31.
        state.w120 = state.w127 ^ state.w120; state.w179 = state.w120 ^ state.w179; state.w25 = state.w179 ^ state.w25; state.w179 = state.w41 ^ state.w25;
        state.w120 = state.w25 | state.w69; state.w120 = state.w17 ^ state.w120; state.w120 = state.w53 | state.w120; state.w127 = state.w25 | state.w18;
        state.w127 = state.w17 ^ state.w127; state.w9 = state.w127 ^ state.w9; state.w127 = state.w12 & ~state.w25; state.w14 = state.w127 ^ state.w14;
        state.w14 = state.w8 | state.w14; state.w24 = state.w25 | state.w12; state.w24 = state.w18 ^ state.w24; state.w117 = state.w17 & ~state.w25;
        state.w69 = state.w25 | state.w69; state.w69 = state.w41 ^ state.w69; state.w22 = state.w53 | state.w69; state.w76 = state.w69 ^ state.w76;
        state.w76 = state.w8 | state.w76; state.w167 = state.w95 & ~state.w25; state.w167 = state.w167 & ~state.w53; state.w167 = state.w8 | state.w167;
        state.w79 = state.w25 | state.w18; state.w79 = state.w59 ^ state.w79; state.w59 = state.w12 & ~state.w25; state.w59 = state.w12 ^ state.w59;
        state.w59 = state.w53 | state.w59; state.w77 = state.w18 & ~state.w25; state.w59 = state.w77 ^ state.w59; state.w77 = state.w25 | state.w18;
        state.w77 = state.w18 ^ state.w77; state.w77 = state.w77 & ~state.w53; state.w77 = state.w117 ^ state.w77;
        state.w117 = state.w98 & ~state.w25; state.w117 = state.w98 ^ state.w117; state.w68 = state.w53 | state.w117; state.w68 = state.w179 ^ state.w68;
        state.w179 = state.w41 & ~state.w25; state.w179 = state.w18 ^ state.w179; state.w120 = state.w179 ^ state.w120; state.w167 = state.w120 ^ state.w167; state.w179 = state.w53 & state.w179;
        state.w179 = state.w127 ^ state.w179; state.w76 = state.w179 ^ state.w76; state.w76 = state.w76 & ~state.w31; state.w41 = state.w25 | state.w41;
        state.w41 = state.w12 ^ state.w41; state.w22 = state.w41 ^ state.w22; state.w41 = state.w25 | state.w12; state.w41 = state.w41 & ~state.w53;
        state.w41 = state.w69 ^ state.w41; state.w41 = state.w8 | state.w41; state.w41 = state.w77 ^ state.w41; state.w76 = state.w41 ^ state.w76;
        // w41 gave up its held value on the lines above and ends holding ~w25.
        state.w76 = state.w76 ^ state.w116; state.w76 = ~state.w76; state.w41 = ~state.w25; state.w77 = state.w12 & ~state.w25; state.w77 = state.w95 ^ state.w77;
        state.w95 = state.w53 | state.w77; state.w95 = state.w117 ^ state.w95; state.w95 = state.w95 & ~state.w8; state.w95 = state.w9 ^ state.w95;
        state.w77 = state.w77 & ~state.w53; state.w77 = state.w79 ^ state.w77; state.w77 = state.w77 & ~state.w8; state.w77 = state.w68 ^ state.w77; state.w68 = state.w98 & ~state.w25;
        state.w68 = state.w17 ^ state.w68; state.w80 = state.w68 ^ state.w80; state.w80 = state.w8 | state.w80; state.w80 = state.w59 ^ state.w80;
        state.w80 = state.w31 | state.w80; state.w80 = state.w95 ^ state.w80; state.w87 = state.w80 ^ state.w87; state.w53 = state.w68 & ~state.w53;
        state.w53 = state.w24 ^ state.w53; state.w14 = state.w53 ^ state.w14; state.w14 = state.w14 & ~state.w31; state.w14 = state.w77 ^ state.w14;
        // w2, w87 and w26 were folds that drove earlier blocks and take a second XOR here; their
        // earlier uses as masks all saw the first values.
        state.w2 = state.w14 ^ state.w2; state.w12 = state.w25 | state.w12; state.w12 = state.w98 ^ state.w12; state.w5 = state.w12 ^ state.w5;
        state.w5 = state.w5 & ~state.w8; state.w5 = state.w22 ^ state.w5; state.w5 = state.w31 | state.w5; state.w5 = state.w167 ^ state.w5; state.w26 = state.w5 ^ state.w26;
        state.w26 = ~state.w26; state.w52 = state.w121 | state.w52; state.w52 = state.w52 & ~state.w123; state.w52 = state.w126 ^ state.w52; state.w131 = state.w52 ^ state.w131;
        state.w180 = state.w131 ^ state.w180; state.w162 = state.w180 | state.w162; state.w162 = state.w86 ^ state.w162; state.w181 = state.w162 ^ state.w181;
        state.w135 = state.w180 & ~state.w135; state.w135 = state.w23 ^ state.w135; state.w135 = state.w8 & ~state.w135; state.w139 = state.w180 & state.w139;
        state.w139 = state.w137 ^ state.w139; state.w139 = state.w139 & ~state.w8; state.w134 = state.w180 & state.w134; state.w134 = state.w8 | state.w134; state.w150 = state.w150 | state.w180;
        state.w150 = state.w148 ^ state.w150; state.w88 = state.w150 ^ state.w88; state.w40 = state.w180 & ~state.w40; state.w40 = state.w38 ^ state.w40;
        state.w139 = state.w40 ^ state.w139; state.w58 = state.w139 ^ state.w58; state.w58 = ~state.w58; state.w135 = state.w40 ^ state.w135; state.w135 = state.w135 ^ state.w123;
        state.w135 = ~state.w135; state.w141 = state.w180 & state.w141; state.w141 = state.w13 ^ state.w141; state.w134 = state.w141 ^ state.w134; state.w182 = state.w134 ^ state.w182;
        state.w157 = state.w157 & ~state.w180; state.w157 = state.w158 ^ state.w157; state.w183 = state.w157 ^ state.w183; state.w142 = state.w180 & ~state.w142; state.w142 = state.w37 ^ state.w142;
        state.w8 = state.w142 & ~state.w8; state.w132 = state.w180 & ~state.w132; state.w132 = state.w140 ^ state.w132; state.w8 = state.w132 ^ state.w8; state.w184 = state.w8 ^ state.w184;
        state.w105 = state.w105 & ~state.w180; state.w105 = state.w101 ^ state.w105; state.w105 = state.w105 ^ state.w121; state.w105 = ~state.w105;
        state.w124 = state.w116 & state.w124; state.w124 = state.w130 ^ state.w124; state.w130 = state.w124 & ~state.w121; state.w130 = state.w118 ^ state.w130;
        state.w123 = state.w130 & ~state.w123; state.w124 = state.w121 | state.w124; state.w124 = state.w7 ^ state.w124; state.w123 = state.w124 ^ state.w123; state.w0 = state.w123 ^ state.w0;
        // w185 is the last fold; with w47, w78, w82, w46, w115 and w176 it drives the closing
        // block.
        state.w185 = state.w0 ^ state.w185; state.w0 = state.w78 & ~state.w185; state.w1 = state.w1 & ~state.w185; state.w1 = state.w82 ^ state.w1; state.w1 = state.w1 & state.w47;
        state.w123 = state.w46 & state.w185; state.w124 = state.w123 & ~state.w47; state.w124 = state.w78 & state.w124; state.w124 = state.w67 & ~state.w124; state.w7 = state.w3 & ~state.w185;
        state.w7 = state.w82 ^ state.w7; state.w121 = state.w47 | state.w185; state.w130 = state.w121 & ~state.w78; state.w121 = state.w121 | state.w78; state.w118 = state.w82 & ~state.w185;
        state.w118 = state.w113 ^ state.w118; state.w118 = state.w47 & ~state.w118; state.w116 = state.w115 & ~state.w185; state.w116 = state.w82 ^ state.w116;
        state.w116 = state.w47 | state.w116; state.w116 = state.w92 ^ state.w116; state.w116 = state.w176 & ~state.w116; state.w101 = state.w185 | state.w82;
        state.w101 = state.w92 ^ state.w101; state.w8 = state.w101 & ~state.w47; state.w8 = state.w7 ^ state.w8; state.w1 = state.w101 ^ state.w1;
        state.w116 = state.w1 ^ state.w116; state.w1 = state.w46 & ~state.w185; state.w101 = state.w1 & ~state.w47; state.w101 = state.w123 ^ state.w101;
        state.w0 = state.w101 ^ state.w0; state.w101 = state.w78 & state.w1; state.w7 = state.w1 & ~state.w47; state.w72 = state.w7 ^ state.w72;
        state.w72 = state.w67 & state.w72; state.w72 = state.w130 ^ state.w72; state.w72 = state.w72 & ~state.w35; state.w1 = state.w1 ^ state.w47;
        state.w1 = state.w1 ^ state.w78; state.w130 = state.w185 | state.w92; state.w130 = state.w82 ^ state.w130; state.w7 = state.w185 | state.w82;
        state.w7 = state.w111 ^ state.w7; state.w7 = state.w7 & ~state.w47; state.w132 = state.w185 | state.w115; state.w132 = state.w82 ^ state.w132;
        state.w132 = state.w47 & ~state.w132; state.w132 = state.w92 ^ state.w132; state.w132 = state.w176 & state.w132; state.w140 = state.w185 & ~state.w47;
        state.w140 = state.w123 ^ state.w140; state.w111 = state.w111 & ~state.w185; state.w111 = state.w47 | state.w111; state.w111 = state.w130 ^ state.w111;
        state.w132 = state.w111 ^ state.w132; state.w92 = state.w185 | state.w92; state.w92 = state.w115 ^ state.w92; state.w7 = state.w92 ^ state.w7;
        state.w7 = state.w176 & state.w7; state.w7 = state.w8 ^ state.w7; state.w8 = state.w7 & state.w51; state.w8 = state.w116 ^ state.w8;
        // w186 and w56 take the two sides of one selection: w116 ^ (w7 & w51) and w116 ^ (w7 |
        // w51). Per bit, w7 = 1, w51 = 0, w116 = 0 gives 0 for the first and 1 for the second.
        state.w186 = state.w8 ^ state.w186; state.w7 = state.w51 | state.w7; state.w7 = state.w116 ^ state.w7; state.w56 = state.w7 ^ state.w56;
        // The method ends with w118, w92 and w7 set from the final selector; no later step reads
        // them, so these values remain in the state when the call returns.
        state.w118 = state.w92 ^ state.w118; state.w118 = state.w176 & ~state.w118; state.w92 = state.w47 | state.w185; state.w7 = ~state.w185;
    }

}
