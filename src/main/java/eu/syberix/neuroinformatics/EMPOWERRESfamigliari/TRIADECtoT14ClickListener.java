package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.view.View;
import android.widget.RadioButton;

/**
 * Sends clicks to triade.selectAnswerCtoT14 together with seven radio buttons bound at construction.
 * The final fields mean a different set needs a new listener.
 */
final class TRIADECtoT14ClickListener implements View.OnClickListener {

    private final TRIADE triade;
    private final RadioButton radioButton1, radioButton2, radioButton3, radioButton4, radioButton5,
            radioButton6, radioButton7;

    public TRIADECtoT14ClickListener(TRIADE triade, RadioButton radioButton1, RadioButton radioButton2,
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
        // The buttons are passed in constructor order, then the clicked view, matching
        // selectAnswerCtoT14's parameters.
        triade.selectAnswerCtoT14(radioButton1, radioButton2, radioButton3, radioButton4,
                radioButton5, radioButton6, radioButton7, view);
    }
}
