package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.view.View;
import android.widget.RadioButton;

/**
 * Forwards a click to triade.selectAnswerCtoT02 with seven radio buttons fixed at construction.
 * Holding them keeps those views and triade reachable while the listener stays registered.
 */
final class TRIADECtoT02ClickListener implements View.OnClickListener {

    private final TRIADE triade;
    private final RadioButton radioButton1, radioButton2, radioButton3, radioButton4, radioButton5,
            radioButton6, radioButton7;

    public TRIADECtoT02ClickListener(TRIADE triade, RadioButton radioButton1, RadioButton radioButton2,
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
        // Button order is positional and must match selectAnswerCtoT02's parameters. The clicked view
        // is passed last.
        triade.selectAnswerCtoT02(radioButton1, radioButton2, radioButton3, radioButton4,
                radioButton5, radioButton6, radioButton7, view);
    }
}
