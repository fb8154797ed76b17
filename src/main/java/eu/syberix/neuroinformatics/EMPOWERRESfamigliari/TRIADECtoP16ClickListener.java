package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.view.View;
import android.widget.RadioButton;

/**
 * Click listener that holds the TRIADE screen and seven radio buttons. On every click it hands all
 * seven buttons, plus the clicked view, to the screen's selectAnswerCtoP16 handler.
 */
public final class TRIADECtoP16ClickListener implements View.OnClickListener {
    public final TRIADE triade;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RadioButton radioButton3;
    public final RadioButton radioButton4;
    public final RadioButton radioButton5;
    public final RadioButton radioButton6;
    public final RadioButton radioButton7;

    public TRIADECtoP16ClickListener(TRIADE triade, RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5, RadioButton radioButton6, RadioButton radioButton7) {
        this.triade = triade;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
        this.radioButton6 = radioButton6;
        this.radioButton7 = radioButton7;
    }

    /**
     * The handler gets the buttons by position, in constructor order. Passing them in a different
     * order at the creation site changes which button each parameter refers to.
     */
    public final void onClick(View view) {
        this.triade.selectAnswerCtoP16(this.radioButton1, this.radioButton2, this.radioButton3, this.radioButton4, this.radioButton5, this.radioButton6, this.radioButton7, view);
    }
}
