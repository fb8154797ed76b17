package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

/**
 * Defers one call to triade.eseguiInvioAlServer so it can be handed to whatever runs Runnables.
 * Every argument is captured once here and cannot change afterwards.
 */
final class InviaAlServerRunnable implements Runnable {

    private final TRIADE triade;
    private final String text;
    /**
     * Boxed Integers, so any of value2..value43 may be null. Nothing here checks them, so a null
     * reaches eseguiInvioAlServer as is.
     */
    private final Integer value2;
    private final Integer value3;
    private final Integer value4;
    private final Integer value5;
    private final Integer value6;
    private final Integer value7;
    private final Integer value8;
    private final Integer value9;
    private final Integer value10;
    private final Integer value11;
    private final Integer value12;
    private final Integer value13;
    private final Integer value14;
    private final Integer value15;
    private final Integer value16;
    private final Integer value17;
    private final Integer value18;
    private final Integer value19;
    private final Integer value20;
    private final Integer value21;
    private final Integer value22;
    private final Integer value23;
    private final Integer value24;
    private final Integer value25;
    private final Integer value26;
    private final Integer value27;
    private final Integer value28;
    private final Integer value29;
    private final Integer value30;
    private final Integer value31;
    private final Integer value32;
    private final Integer value33;
    private final Integer value34;
    private final Integer value35;
    private final Integer value36;
    private final Integer value37;
    private final Integer value38;
    private final Integer value39;
    private final Integer value40;
    private final Integer value41;
    private final Integer value42;
    private final Integer value43;

    /**
     * Arguments are positional: text, then 42 Integers numbered value2 through value43. Two
     * swapped Integers still compile, so the order must follow eseguiInvioAlServer's parameter
     * list exactly.
     */
    public InviaAlServerRunnable(TRIADE triade, String text, Integer value2, Integer value3, Integer value4, Integer value5, Integer value6, Integer value7, Integer value8, Integer value9, Integer value10, Integer value11, Integer value12, Integer value13, Integer value14, Integer value15, Integer value16, Integer value17, Integer value18, Integer value19, Integer value20, Integer value21, Integer value22, Integer value23, Integer value24, Integer value25, Integer value26, Integer value27, Integer value28, Integer value29, Integer value30, Integer value31, Integer value32, Integer value33, Integer value34, Integer value35, Integer value36, Integer value37, Integer value38, Integer value39, Integer value40, Integer value41, Integer value42, Integer value43) {
        this.triade = triade;
        this.text = text;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
        this.value10 = value10;
        this.value11 = value11;
        this.value12 = value12;
        this.value13 = value13;
        this.value14 = value14;
        this.value15 = value15;
        this.value16 = value16;
        this.value17 = value17;
        this.value18 = value18;
        this.value19 = value19;
        this.value20 = value20;
        this.value21 = value21;
        this.value22 = value22;
        this.value23 = value23;
        this.value24 = value24;
        this.value25 = value25;
        this.value26 = value26;
        this.value27 = value27;
        this.value28 = value28;
        this.value29 = value29;
        this.value30 = value30;
        this.value31 = value31;
        this.value32 = value32;
        this.value33 = value33;
        this.value34 = value34;
        this.value35 = value35;
        this.value36 = value36;
        this.value37 = value37;
        this.value38 = value38;
        this.value39 = value39;
        this.value40 = value40;
        this.value41 = value41;
        this.value42 = value42;
        this.value43 = value43;
    }

    @Override
    public final void run() {
        // Runs on the thread that calls run(), not the one that built this object. Each call
        // repeats the same send with the same captured values.
        triade.eseguiInvioAlServer(text, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11, value12, value13, value14, value15, value16, value17, value18, value19, value20, value21, value22, value23, value24, value25, value26, value27, value28, value29, value30, value31, value32, value33, value34, value35, value36, value37, value38, value39, value40, value41, value42, value43);
    }
}
