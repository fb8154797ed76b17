/*
 * Bridges a View's click to triade.selectAnswerCtoT19, passing seven radio buttons fixed at
 * construction and the clicked view so the handler receives the whole group at once.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.view.View;
import android.widget.RadioButton;

/**
 * Click adapter for selectAnswerCtoT19. It keeps triade and seven radio buttons reachable for as long
 * as the listener is registered.
 */
final class TRIADECtoT19ClickListener implements View.OnClickListener {

    private final TRIADE triade;
    private final RadioButton radioButton1, radioButton2, radioButton3, radioButton4, radioButton5,
            radioButton6, radioButton7;

    /**
     * No checks or copies are made; the final fields mean a different set of buttons needs a new
     * listener.
     */
    public TRIADECtoT19ClickListener(TRIADE triade, RadioButton radioButton1, RadioButton radioButton2,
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
        // Argument order is positional and must follow selectAnswerCtoT19's parameters, with the
        // view last; swapped RadioButtons still compile.
        triade.selectAnswerCtoT19(radioButton1, radioButton2, radioButton3, radioButton4,
                radioButton5, radioButton6, radioButton7, view);
    }
}
