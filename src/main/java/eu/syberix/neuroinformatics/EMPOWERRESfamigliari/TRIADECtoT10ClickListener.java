/*
 * Connects a View's click callback to triade.selectAnswerCtoT10, supplying seven radio buttons
 * chosen when the listener is created together with the view Android reports as clicked.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.view.View;
import android.widget.RadioButton;

/**
 * Keeps triade and seven radio buttons for the lifetime of this listener. Every click hands the
 * same seven buttons to selectAnswerCtoT10, whatever their state.
 */
final class TRIADECtoT10ClickListener implements View.OnClickListener {

    private final TRIADE triade;
    private final RadioButton radioButton1, radioButton2, radioButton3, radioButton4, radioButton5,
            radioButton6, radioButton7;

    /**
     * The seven buttons are stored in parameter order without checks; which button is first or
     * seventh matters only because selectAnswerCtoT10 receives them in that order.
     */
    public TRIADECtoT10ClickListener(TRIADE triade,
                                   RadioButton radioButton1, RadioButton radioButton2,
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
        // The clicked view is passed last; swapping two RadioButton arguments would still compile.
        triade.selectAnswerCtoT10(radioButton1, radioButton2, radioButton3, radioButton4,
                radioButton5, radioButton6, radioButton7, view);
    }
}
