package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.view.View;
import android.widget.RadioButton;

/**
 * Sends clicks to triade.selectAnswerCtoP11 with seven radio buttons fixed at construction. The final
 * fields mean the set cannot change afterwards.
 */
final class TRIADECtoP11ClickListener implements View.OnClickListener {

    private final TRIADE triade;
    private final RadioButton radioButton1, radioButton2, radioButton3, radioButton4, radioButton5,
            radioButton6, radioButton7;

    public TRIADECtoP11ClickListener(TRIADE triade, RadioButton radioButton1, RadioButton radioButton2,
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
        // The buttons are passed in constructor order, then the view that raised the click,
        // matching selectAnswerCtoP11's parameters.
        triade.selectAnswerCtoP11(radioButton1, radioButton2, radioButton3, radioButton4,
                radioButton5, radioButton6, radioButton7, view);
    }
}
