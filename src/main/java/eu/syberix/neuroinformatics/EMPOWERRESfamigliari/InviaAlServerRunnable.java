/*
 * Captures a subject code and 42 Integer values at construction and, when run, passes them
 * unchanged to triade.eseguiInvioAlServer, so that call can be handed to whatever executes a
 * Runnable. The constructor and run form the only path: fields are set once and read once per run,
 * with no conversion or validation, and only the parameter positions link each value to its
 * target. Because every field is final, a thread that runs this object after construction sees the
 * values the constructor stored.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

final class InviaAlServerRunnable implements Runnable {

    /**
     * The object whose eseguiInvioAlServer does the actual work; run reads nothing else from it.
     */
    private final TRIADE triade;
    /**
     * Passed first, ahead of all Integers; it is not checked here, so a null or empty string goes
     * through as is.
     */
    private final String codice_soggetto;
    /**
     * Boxed Integers, so any of ctoP1..ctoPT6 may be null. Nothing here checks them, so a null
     * reaches eseguiInvioAlServer as is.
     */
    private final Integer ctoP1;
    private final Integer ctoP2;
    private final Integer ctoP3;
    private final Integer ctoP4;
    private final Integer ctoP5;
    private final Integer ctoP6;
    private final Integer ctoP7;
    private final Integer ctoP8;
    private final Integer ctoP9;
    private final Integer ctoP10;
    private final Integer ctoP11;
    private final Integer ctoP12;
    private final Integer ctoP13;
    private final Integer ctoP14;
    private final Integer ctoP15;
    private final Integer ctoP16;
    private final Integer ctoP17;
    /**
     * The 19 ctoT fields sit between the 17 ctoP fields and the 6 ctoPT fields, and keep that
     * position in both the constructor and the call in run.
     */
    private final Integer ctoT1;
    private final Integer ctoT2;
    private final Integer ctoT3;
    private final Integer ctoT4;
    private final Integer ctoT5;
    private final Integer ctoT6;
    private final Integer ctoT7;
    private final Integer ctoT8;
    private final Integer ctoT9;
    private final Integer ctoT10;
    private final Integer ctoT11;
    private final Integer ctoT12;
    private final Integer ctoT13;
    private final Integer ctoT14;
    private final Integer ctoT15;
    private final Integer ctoT16;
    private final Integer ctoT17;
    private final Integer ctoT18;
    private final Integer ctoT19;
    private final Integer ctoPT1;
    private final Integer ctoPT2;
    private final Integer ctoPT3;
    private final Integer ctoPT4;
    private final Integer ctoPT5;
    private final Integer ctoPT6;

    /**
     * Arguments are positional: codice_soggetto, then the 42 Integers ctoP1 through ctoPT6. Two
     * swapped Integers still compile, so the order must follow eseguiInvioAlServer's parameter
     * list exactly.
     */
    public InviaAlServerRunnable(TRIADE triade, String codice_soggetto, Integer ctoP1, Integer ctoP2, Integer ctoP3, Integer ctoP4, Integer ctoP5, Integer ctoP6, Integer ctoP7, Integer ctoP8, Integer ctoP9, Integer ctoP10, Integer ctoP11, Integer ctoP12, Integer ctoP13, Integer ctoP14, Integer ctoP15, Integer ctoP16, Integer ctoP17, Integer ctoT1, Integer ctoT2, Integer ctoT3, Integer ctoT4, Integer ctoT5, Integer ctoT6, Integer ctoT7, Integer ctoT8, Integer ctoT9, Integer ctoT10, Integer ctoT11, Integer ctoT12, Integer ctoT13, Integer ctoT14, Integer ctoT15, Integer ctoT16, Integer ctoT17, Integer ctoT18, Integer ctoT19, Integer ctoPT1, Integer ctoPT2, Integer ctoPT3, Integer ctoPT4, Integer ctoPT5, Integer ctoPT6) {
        // Each argument goes to the field of the same name with no copying or checks; Integer is
        // immutable, so the caller cannot change a stored value afterwards.
        this.triade = triade;
        this.codice_soggetto = codice_soggetto;
        this.ctoP1 = ctoP1;
        this.ctoP2 = ctoP2;
        this.ctoP3 = ctoP3;
        this.ctoP4 = ctoP4;
        this.ctoP5 = ctoP5;
        this.ctoP6 = ctoP6;
        this.ctoP7 = ctoP7;
        this.ctoP8 = ctoP8;
        this.ctoP9 = ctoP9;
        this.ctoP10 = ctoP10;
        this.ctoP11 = ctoP11;
        this.ctoP12 = ctoP12;
        this.ctoP13 = ctoP13;
        this.ctoP14 = ctoP14;
        this.ctoP15 = ctoP15;
        this.ctoP16 = ctoP16;
        this.ctoP17 = ctoP17;
        this.ctoT1 = ctoT1;
        this.ctoT2 = ctoT2;
        this.ctoT3 = ctoT3;
        this.ctoT4 = ctoT4;
        this.ctoT5 = ctoT5;
        this.ctoT6 = ctoT6;
        this.ctoT7 = ctoT7;
        this.ctoT8 = ctoT8;
        this.ctoT9 = ctoT9;
        this.ctoT10 = ctoT10;
        this.ctoT11 = ctoT11;
        this.ctoT12 = ctoT12;
        this.ctoT13 = ctoT13;
        this.ctoT14 = ctoT14;
        this.ctoT15 = ctoT15;
        this.ctoT16 = ctoT16;
        this.ctoT17 = ctoT17;
        this.ctoT18 = ctoT18;
        this.ctoT19 = ctoT19;
        this.ctoPT1 = ctoPT1;
        this.ctoPT2 = ctoPT2;
        this.ctoPT3 = ctoPT3;
        this.ctoPT4 = ctoPT4;
        this.ctoPT5 = ctoPT5;
        this.ctoPT6 = ctoPT6;
    }

    @Override
    public final void run() {
        // Every run makes one new call with the same stored values, so running this object twice
        // calls eseguiInvioAlServer twice; any exception from that call propagates out of run.
        triade.eseguiInvioAlServer(codice_soggetto, ctoP1, ctoP2, ctoP3, ctoP4, ctoP5, ctoP6, ctoP7, ctoP8, ctoP9, ctoP10, ctoP11, ctoP12, ctoP13, ctoP14, ctoP15, ctoP16, ctoP17, ctoT1, ctoT2, ctoT3, ctoT4, ctoT5, ctoT6, ctoT7, ctoT8, ctoT9, ctoT10, ctoT11, ctoT12, ctoT13, ctoT14, ctoT15, ctoT16, ctoT17, ctoT18, ctoT19, ctoPT1, ctoPT2, ctoPT3, ctoPT4, ctoPT5, ctoPT6);
    }
}
