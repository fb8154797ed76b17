package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds the answers to fourteen items, one Integer field and one handler per item. Each item
 * offers seven RadioButtons, and its answer is stored as a value from 1 to 7.
 */
public class TRIADE extends AppCompatActivity {


    /**
     * Each answer stays null until its item is answered, so null means "no answer yet". Once set,
     * it holds 1 to 7, and nothing in this class assigns null again.
     */
    private Integer TRIADE_CtoP_01 = null;
    private Integer TRIADE_CtoP_02 = null;
    private Integer TRIADE_CtoP_03 = null;
    private Integer TRIADE_CtoP_04 = null;
    private Integer TRIADE_CtoP_05 = null;
    private Integer TRIADE_CtoP_06 = null;
    private Integer TRIADE_CtoP_07 = null;
    private Integer TRIADE_CtoP_08 = null;
    private Integer TRIADE_CtoP_09 = null;
    private Integer TRIADE_CtoP_10 = null;
    private Integer TRIADE_CtoP_11 = null;
    private Integer TRIADE_CtoP_12 = null;
    private Integer TRIADE_CtoP_13 = null;
    private Integer TRIADE_CtoP_14 = null;


    /**
     * Handles a tap on one of item 1's seven options. All seven option arguments must be non-null,
     * and view must be a RadioButton, or the cast below throws ClassCastException. The caller has
     * to pass item 1's own buttons here, because only their ids are matched.
     */
    void selectAnswerCtoP01(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view){
        // Clearing all seven options before checking the tapped view is what makes them act as one
        // exclusive choice. If the tapped button is one of the seven and were checked first, these
        // calls would uncheck it again and leave nothing selected.
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        // The stored value is the tapped button's position in the row, taken from the last part of
        // its id. For example, a tap on rb_TRIADE_CtoP_1_5 stores 5. If the id matches none of the
        // seven, the field keeps its previous value, or null if the item was never answered, even
        // though the view has just been shown as checked.
        if (view.getId() == R.id.rb_TRIADE_CtoP_1_1) {
            TRIADE_CtoP_01 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_1_2) {
            TRIADE_CtoP_01 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_1_3) {
            TRIADE_CtoP_01 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_1_4) {
            TRIADE_CtoP_01 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_1_5) {
            TRIADE_CtoP_01 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_1_6) {
            TRIADE_CtoP_01 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_1_7){
            TRIADE_CtoP_01 = 7;
        }
        // Logged under the tag "Tabella". Before any recognised answer this prints "null".
        Log.d("Tabella", "TRIADE_CtoP_01: " + TRIADE_CtoP_01);
    }

    /**
     * Same contract as item 1, writing TRIADE_CtoP_02 and matching only rb_TRIADE_CtoP_2_* ids.
     */
    void selectAnswerCtoP02(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view){
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        // Ids carry the item number without zero padding (2, not 02), while the field name pads it
        // to two digits.
        if (view.getId() == R.id.rb_TRIADE_CtoP_2_1) {
            TRIADE_CtoP_02 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_2_2) {
            TRIADE_CtoP_02 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_2_3) {
            TRIADE_CtoP_02 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_2_4) {
            TRIADE_CtoP_02 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_2_5) {
            TRIADE_CtoP_02 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_2_6) {
            TRIADE_CtoP_02 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_2_7){
            TRIADE_CtoP_02 = 7;
        }
        Log.d("Tabella", "TRIADE_CtoP_02: " + TRIADE_CtoP_02);
    }

    /**
     * Same contract as item 1, for TRIADE_CtoP_03 and the rb_TRIADE_CtoP_3_* ids.
     */
    void selectAnswerCtoP03(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view){
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        if (view.getId() == R.id.rb_TRIADE_CtoP_3_1) {
            TRIADE_CtoP_03 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_3_2) {
            TRIADE_CtoP_03 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_3_3) {
            TRIADE_CtoP_03 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_3_4) {
            TRIADE_CtoP_03 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_3_5) {
            TRIADE_CtoP_03 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_3_6) {
            TRIADE_CtoP_03 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_3_7){
            TRIADE_CtoP_03 = 7;
        }
        Log.d("Tabella", "TRIADE_CtoP_03: " + TRIADE_CtoP_03);
    }

    /**
     * Same contract as item 1, for TRIADE_CtoP_04 and the rb_TRIADE_CtoP_4_* ids.
     */
    void selectAnswerCtoP04(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view){
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        if (view.getId() == R.id.rb_TRIADE_CtoP_4_1) {
            TRIADE_CtoP_04 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_4_2) {
            TRIADE_CtoP_04 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_4_3) {
            TRIADE_CtoP_04 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_4_4) {
            TRIADE_CtoP_04 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_4_5) {
            TRIADE_CtoP_04 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_4_6) {
            TRIADE_CtoP_04 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_4_7){
            TRIADE_CtoP_04 = 7;
        }
        Log.d("Tabella", "TRIADE_CtoP_04: " + TRIADE_CtoP_04);
    }

    /**
     * Same contract as item 1, for TRIADE_CtoP_05 and the rb_TRIADE_CtoP_5_* ids.
     */
    void selectAnswerCtoP05(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view){
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        if (view.getId() == R.id.rb_TRIADE_CtoP_5_1) {
            TRIADE_CtoP_05 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_5_2) {
            TRIADE_CtoP_05 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_5_3) {
            TRIADE_CtoP_05 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_5_4) {
            TRIADE_CtoP_05 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_5_5) {
            TRIADE_CtoP_05 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_5_6) {
            TRIADE_CtoP_05 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_5_7){
            TRIADE_CtoP_05 = 7;
        }
        Log.d("Tabella", "TRIADE_CtoP_05: " + TRIADE_CtoP_05);
    }

    /**
     * Same contract as item 1, for TRIADE_CtoP_06 and the rb_TRIADE_CtoP_6_* ids.
     */
    void selectAnswerCtoP06(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view){
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        if (view.getId() == R.id.rb_TRIADE_CtoP_6_1) {
        TRIADE_CtoP_06 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_6_2) {
        TRIADE_CtoP_06 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_6_3) {
        TRIADE_CtoP_06 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_6_4) {
        TRIADE_CtoP_06 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_6_5) {
        TRIADE_CtoP_06 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_6_6) {
        TRIADE_CtoP_06 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_6_7){
        TRIADE_CtoP_06 = 7;
        }
        Log.d("Tabella", "TRIADE_CtoP_06: " + TRIADE_CtoP_06);
    }

    /**
     * Same contract as item 1, for TRIADE_CtoP_07 and the rb_TRIADE_CtoP_7_* ids.
     */
    void selectAnswerCtoP07(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view){
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        if (view.getId() == R.id.rb_TRIADE_CtoP_7_1) {
        TRIADE_CtoP_07 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_7_2) {
        TRIADE_CtoP_07 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_7_3) {
        TRIADE_CtoP_07 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_7_4) {
        TRIADE_CtoP_07 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_7_5) {
        TRIADE_CtoP_07 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_7_6) {
        TRIADE_CtoP_07 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_7_7){
        TRIADE_CtoP_07 = 7;
        }
        Log.d("Tabella", "TRIADE_CtoP_07: " + TRIADE_CtoP_07);
    }

    /**
     * Same contract as item 1, for TRIADE_CtoP_08 and the rb_TRIADE_CtoP_8_* ids.
     */
    void selectAnswerCtoP08(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view){
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        if (view.getId() == R.id.rb_TRIADE_CtoP_8_1) {
        TRIADE_CtoP_08 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_8_2) {
        TRIADE_CtoP_08 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_8_3) {
        TRIADE_CtoP_08 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_8_4) {
        TRIADE_CtoP_08 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_8_5) {
        TRIADE_CtoP_08 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_8_6) {
        TRIADE_CtoP_08 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_8_7){
        TRIADE_CtoP_08 = 7;
        }
        Log.d("Tabella", "TRIADE_CtoP_08: " + TRIADE_CtoP_08);
    }

    /**
     * Same contract as item 1, for TRIADE_CtoP_09 and the rb_TRIADE_CtoP_9_* ids.
     */
    void selectAnswerCtoP09(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view){
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        if (view.getId() == R.id.rb_TRIADE_CtoP_9_1) {
        TRIADE_CtoP_09 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_9_2) {
        TRIADE_CtoP_09 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_9_3) {
        TRIADE_CtoP_09 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_9_4) {
        TRIADE_CtoP_09 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_9_5) {
        TRIADE_CtoP_09 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_9_6) {
        TRIADE_CtoP_09 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_9_7){
        TRIADE_CtoP_09 = 7;
        }
        Log.d("Tabella", "TRIADE_CtoP_09: " + TRIADE_CtoP_09);
    }

    /**
     * Same contract as item 1, for TRIADE_CtoP_10 and the rb_TRIADE_CtoP_10_* ids.
     */
    void selectAnswerCtoP10(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view){
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        // From here on, the item number in the id has two digits. For example, rb_TRIADE_CtoP_10_3
        // stores 3 in TRIADE_CtoP_10.
        if (view.getId() == R.id.rb_TRIADE_CtoP_10_1) {
        TRIADE_CtoP_10 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_10_2) {
        TRIADE_CtoP_10 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_10_3) {
        TRIADE_CtoP_10 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_10_4) {
        TRIADE_CtoP_10 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_10_5) {
        TRIADE_CtoP_10 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_10_6) {
        TRIADE_CtoP_10 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_10_7){
        TRIADE_CtoP_10 = 7;
        }
        Log.d("Tabella", "TRIADE_CtoP_10: " + TRIADE_CtoP_10);
    }

    /**
     * Same contract as item 1, for TRIADE_CtoP_11 and the rb_TRIADE_CtoP_11_* ids.
     */
    void selectAnswerCtoP11(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view){
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        if (view.getId() == R.id.rb_TRIADE_CtoP_11_1) {
        TRIADE_CtoP_11 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_11_2) {
        TRIADE_CtoP_11 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_11_3) {
        TRIADE_CtoP_11 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_11_4) {
        TRIADE_CtoP_11 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_11_5) {
        TRIADE_CtoP_11 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_11_6) {
        TRIADE_CtoP_11 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_11_7){
        TRIADE_CtoP_11 = 7;
        }
        Log.d("Tabella", "TRIADE_CtoP_11: " + TRIADE_CtoP_11);
    }

    /**
     * Same contract as item 1, for TRIADE_CtoP_12 and the rb_TRIADE_CtoP_12_* ids.
     */
    void selectAnswerCtoP12(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view) {
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        if (view.getId() == R.id.rb_TRIADE_CtoP_12_1) {
            TRIADE_CtoP_12 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_12_2) {
            TRIADE_CtoP_12 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_12_3) {
            TRIADE_CtoP_12 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_12_4) {
            TRIADE_CtoP_12 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_12_5) {
            TRIADE_CtoP_12 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_12_6) {
            TRIADE_CtoP_12 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_12_7) {
            TRIADE_CtoP_12 = 7;
        }
        Log.d("Tabella", "TRIADE_CtoP_12: " + TRIADE_CtoP_12);
    }


    /**
     * Same contract as item 1, for TRIADE_CtoP_13 and the rb_TRIADE_CtoP_13_* ids.
     */
    void selectAnswerCtoP13(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view) {
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        if (view.getId() == R.id.rb_TRIADE_CtoP_13_1) {
            TRIADE_CtoP_13 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_13_2) {
            TRIADE_CtoP_13 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_13_3) {
            TRIADE_CtoP_13 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_13_4) {
            TRIADE_CtoP_13 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_13_5) {
            TRIADE_CtoP_13 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_13_6) {
            TRIADE_CtoP_13 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_13_7) {
            TRIADE_CtoP_13 = 7;
        }
        Log.d("Tabella", "TRIADE_CtoP_13: " + TRIADE_CtoP_13);
    }

    /**
     * Same contract as item 1, for TRIADE_CtoP_14, the last of the fourteen items.
     */
    void selectAnswerCtoP14(RadioButton option1, RadioButton option2, RadioButton option3, RadioButton option4,
                            RadioButton option5, RadioButton option6, RadioButton option7, View view) {
        option1.setChecked(false);
        option2.setChecked(false);
        option3.setChecked(false);
        option4.setChecked(false);
        option5.setChecked(false);
        option6.setChecked(false);
        option7.setChecked(false);
        ((RadioButton) view).setChecked(true);


        // As in every handler, an id outside rb_TRIADE_CtoP_14_1 to rb_TRIADE_CtoP_14_7 leaves
        // TRIADE_CtoP_14 unchanged.
        if (view.getId() == R.id.rb_TRIADE_CtoP_14_1) {
            TRIADE_CtoP_14 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_14_2) {
            TRIADE_CtoP_14 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_14_3) {
            TRIADE_CtoP_14 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_14_4) {
            TRIADE_CtoP_14 = 4;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_14_5) {
            TRIADE_CtoP_14 = 5;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_14_6) {
            TRIADE_CtoP_14 = 6;
        } else if (view.getId() == R.id.rb_TRIADE_CtoP_14_7) {
            TRIADE_CtoP_14 = 7;
        }
        Log.d("Tabella", "TRIADE_CtoP_14: " + TRIADE_CtoP_14);
    }

}
