/*
 * Converts a click into a call to triade.selectAnswerCtoT15 that receives the same seven radio
 * buttons on every click plus whichever view raised it.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.view.View;
import android.widget.RadioButton;

/**
 * Holds triade and seven radio buttons for selectAnswerCtoT15. The references are fixed here and kept
 * reachable while the listener is registered.
 */
final class TRIADECtoT15ClickListener implements View.OnClickListener {

    private final TRIADE triade;
    private final RadioButton radioButton1, radioButton2, radioButton3, radioButton4, radioButton5,
            radioButton6, radioButton7;

    /**
     * Stores each argument without validation, so a null only surfaces when a click reaches
     * selectAnswerCtoT15.
     */
    public TRIADECtoT15ClickListener(TRIADE triade, RadioButton radioButton1, RadioButton radioButton2,
                                   RadioButton radioButton3, RadioButton radioButton4,
                                   RadioButton radioButton5, RadioButton radioButton6,
                                   RadioButton radioButton7) {
        this.triade = triade;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
        this.radioButton6 = radioButton6;
        this.radioButton7 = radioButton7;
    }

    @Override
    public final void onClick(View view) {
        // The buttons go in constructor order and the clicked view last, matching
        // selectAnswerCtoT15's parameters; a swap between two RadioButtons is not caught by the
        // compiler.
        triade.selectAnswerCtoT15(radioButton1, radioButton2, radioButton3, radioButton4,
                radioButton5, radioButton6, radioButton7, view);
    }
}
