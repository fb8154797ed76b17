package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.view.View;
import android.widget.RadioButton;

/**
 * Click listener that holds the TRIADE screen and seven radio buttons. On every click it hands all
 * seven buttons, plus the clicked view, to the screen's CtoP_17 handler.
 */
public final /* synthetic */ class TRIADE$$ExternalSyntheticLambda44 implements View.OnClickListener {
    public final /* synthetic */ TRIADE f$0;
    public final /* synthetic */ RadioButton f$1;
    public final /* synthetic */ RadioButton f$2;
    public final /* synthetic */ RadioButton f$3;
    public final /* synthetic */ RadioButton f$4;
    public final /* synthetic */ RadioButton f$5;
    public final /* synthetic */ RadioButton f$6;
    public final /* synthetic */ RadioButton f$7;

    public /* synthetic */ TRIADE$$ExternalSyntheticLambda44(TRIADE triade, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5, RadioButton radioButton6, RadioButton radioButton7) {
        this.f$0 = triade;
        this.f$1 = radioButton;
        this.f$2 = radioButton2;
        this.f$3 = radioButton3;
        this.f$4 = radioButton4;
        this.f$5 = radioButton5;
        this.f$6 = radioButton6;
        this.f$7 = radioButton7;
    }

    /**
     * The handler gets the buttons by position, in constructor order. Passing them in a different
     * order at the creation site changes which button each parameter refers to.
     */
    public final void onClick(View view) {
        this.f$0.CtoP_17(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, view);
    }
}
