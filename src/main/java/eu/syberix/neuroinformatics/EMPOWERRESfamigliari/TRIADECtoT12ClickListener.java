package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.view.View;
import android.widget.RadioButton;

/**
 * Binds seven radio buttons to triade.selectAnswerCtoT12. The references are fixed at construction
 * and kept for as long as this listener is registered.
 */
final class TRIADECtoT12ClickListener implements View.OnClickListener {

    private final TRIADE triade;
    private final RadioButton radioButton1, radioButton2, radioButton3, radioButton4, radioButton5,
            radioButton6, radioButton7;

    public TRIADECtoT12ClickListener(TRIADE triade, RadioButton radioButton1, RadioButton radioButton2,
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
        // Buttons are forwarded in constructor order, followed by the clicked view. Their order
        // must match selectAnswerCtoT12's parameters.
        triade.selectAnswerCtoT12(radioButton1, radioButton2, radioButton3, radioButton4,
                radioButton5, radioButton6, radioButton7, view);
    }
}
