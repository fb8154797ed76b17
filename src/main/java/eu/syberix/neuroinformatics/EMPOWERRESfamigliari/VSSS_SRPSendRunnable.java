/*
 * Carries one set of VSSS_SRP answers to VSSS_SRP.eseguiInvioAlServer as a Runnable, so the send
 * can be handed to whatever runs Runnables, such as a thread or an executor. The constructor
 * copies the subject code, the 28 integer answers and the three text answers into final fields,
 * and run passes them on in the same order. The fields are final and Integer and String values
 * cannot change, so the values sent are those given at construction, whenever run is called.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

final class VSSS_SRPSendRunnable implements Runnable {

    /**
     * The screen whose eseguiInvioAlServer does the actual send; it is referenced for as long as
     * this runnable is kept.
     */
    private final VSSS_SRP owner;
    private final String codice;

    /**
     * Parameter order must match eseguiInvioAlServer, because run forwards the fields by position;
     * swapping two arguments here sends those answers under each other's items. No time point is
     * taken, only the code and the answers. Any answer may be null and is passed on as null.
     */
    VSSS_SRPSendRunnable(VSSS_SRP owner, final String codice, final Integer vsssSrp01, final Integer vsssSrp02, final Integer vsssSrp03, final Integer vsssSrp04, final Integer vsssSrp05, final Integer vsssSrp06, final Integer vsssSrp07, final Integer vsssSrp08, final Integer vsssSrp09, final Integer vsssSrp10, final Integer vsssSrp11, final Integer vsssSrp12, final Integer vsssSrp13, final Integer vsssSrp14, final Integer vsssSrp15, final Integer vsssSrp16, final Integer vsssSrp17, final Integer vsssSrp18, final Integer vsssSrp19, final Integer vsssSrp19Specifica, final Integer vsssSrp20, final Integer vsssSrp20Specifica, final Integer vsssSrp21, final Integer vsssSrp21Specifica, final Integer vsssSrp22, final Integer vsssSrp22Specifica, final Integer vsssSrp23, final Integer vsssSrp23Specifica, final String esperienzaPositiva, final String esperienzaNegativa, final String altriCommenti) {
        this.owner = owner;
        this.codice = codice;
        this.vsssSrp01 = vsssSrp01;
        this.vsssSrp02 = vsssSrp02;
        this.vsssSrp03 = vsssSrp03;
        this.vsssSrp04 = vsssSrp04;
        this.vsssSrp05 = vsssSrp05;
        this.vsssSrp06 = vsssSrp06;
        this.vsssSrp07 = vsssSrp07;
        this.vsssSrp08 = vsssSrp08;
        this.vsssSrp09 = vsssSrp09;
        this.vsssSrp10 = vsssSrp10;
        this.vsssSrp11 = vsssSrp11;
        this.vsssSrp12 = vsssSrp12;
        this.vsssSrp13 = vsssSrp13;
        this.vsssSrp14 = vsssSrp14;
        this.vsssSrp15 = vsssSrp15;
        this.vsssSrp16 = vsssSrp16;
        this.vsssSrp17 = vsssSrp17;
        this.vsssSrp18 = vsssSrp18;
        this.vsssSrp19 = vsssSrp19;
        this.vsssSrp19Specifica = vsssSrp19Specifica;
        this.vsssSrp20 = vsssSrp20;
        this.vsssSrp20Specifica = vsssSrp20Specifica;
        this.vsssSrp21 = vsssSrp21;
        this.vsssSrp21Specifica = vsssSrp21Specifica;
        this.vsssSrp22 = vsssSrp22;
        this.vsssSrp22Specifica = vsssSrp22Specifica;
        this.vsssSrp23 = vsssSrp23;
        this.vsssSrp23Specifica = vsssSrp23Specifica;
        this.esperienzaPositiva = esperienzaPositiva;
        this.esperienzaNegativa = esperienzaNegativa;
        this.altriCommenti = altriCommenti;
    }

    private final Integer vsssSrp01;
    private final Integer vsssSrp02;
    private final Integer vsssSrp03;
    private final Integer vsssSrp04;
    private final Integer vsssSrp05;
    private final Integer vsssSrp06;
    private final Integer vsssSrp07;
    private final Integer vsssSrp08;
    private final Integer vsssSrp09;
    private final Integer vsssSrp10;
    private final Integer vsssSrp11;
    private final Integer vsssSrp12;
    private final Integer vsssSrp13;
    private final Integer vsssSrp14;
    private final Integer vsssSrp15;
    private final Integer vsssSrp16;
    private final Integer vsssSrp17;
    private final Integer vsssSrp18;
    private final Integer vsssSrp19;
    private final Integer vsssSrp19Specifica;
    private final Integer vsssSrp20;
    private final Integer vsssSrp20Specifica;
    private final Integer vsssSrp21;
    private final Integer vsssSrp21Specifica;
    private final Integer vsssSrp22;
    private final Integer vsssSrp22Specifica;
    private final Integer vsssSrp23;
    private final Integer vsssSrp23Specifica;
    private final String esperienzaPositiva;
    private final String esperienzaNegativa;
    private final String altriCommenti;

    @Override
    public void run() {
        // Each call repeats the send with the same values, so running the same instance twice
        // sends twice.
        owner.eseguiInvioAlServer(codice, vsssSrp01, vsssSrp02, vsssSrp03, vsssSrp04, vsssSrp05, vsssSrp06, vsssSrp07, vsssSrp08, vsssSrp09, vsssSrp10, vsssSrp11, vsssSrp12, vsssSrp13, vsssSrp14, vsssSrp15, vsssSrp16, vsssSrp17, vsssSrp18, vsssSrp19, vsssSrp19Specifica, vsssSrp20, vsssSrp20Specifica, vsssSrp21, vsssSrp21Specifica, vsssSrp22, vsssSrp22Specifica, vsssSrp23, vsssSrp23Specifica, esperienzaPositiva, esperienzaNegativa, altriCommenti);
    }
}
