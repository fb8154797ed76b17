/*
 * Forwards a click on any of nine radio buttons to VSSS_SRP.selectSpecifica22 together with the
 * whole group, so the owner decides the new selection with every button at hand. The owner and the
 * buttons are fixed when the listener is built, and onClick keeps no state of its own, so one
 * instance can serve every button in the group.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.view.View;
import android.widget.RadioButton;

final class VSSS_SRPSpecifica22ClickListener implements View.OnClickListener {

    private final VSSS_SRP owner;
    private final RadioButton radioButton1;

    /**
     * Keeps references to the buttons, not copies, so selectSpecifica22 sees their current state
     * on each click. The argument order here is the order that method receives them.
     */
    VSSS_SRPSpecifica22ClickListener(VSSS_SRP owner, final RadioButton radioButton1, final RadioButton radioButton2, final RadioButton radioButton3, final RadioButton radioButton4, final RadioButton radioButton5, final RadioButton radioButton6, final RadioButton radioButton7, final RadioButton radioButton8, final RadioButton radioButton9) {
        this.owner = owner;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
        this.radioButton6 = radioButton6;
        this.radioButton7 = radioButton7;
        this.radioButton8 = radioButton8;
        this.radioButton9 = radioButton9;
    }

    private final RadioButton radioButton2;
    private final RadioButton radioButton3;
    private final RadioButton radioButton4;
    private final RadioButton radioButton5;
    private final RadioButton radioButton6;
    private final RadioButton radioButton7;
    private final RadioButton radioButton8;
    private final RadioButton radioButton9;

    @Override
    public void onClick(View view) {
        // Passes the group in field order plus the clicked view to selectSpecifica22.
        owner.selectSpecifica22(radioButton1, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, radioButton7, radioButton8, radioButton9, view);
    }
}
