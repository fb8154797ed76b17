package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Handlers that respond to radio button selections for the CtoT and CtoPT questions
 * of the TRIADE activity, keeping the chosen value of each question in its matching field.
 */
public class TRIADE extends AppCompatActivity {

    // items of this questionnaire: each holds the chosen answer (1 - 7), null while unanswered
    private Integer TRIADE_CtoT_01 = null;
    /**
     * The CtoT items 12 to 19 each have one handler below. Each field is written only by its own
     * handler, and only with a value from 1 to 7.
     */
    private Integer TRIADE_CtoT_12 = null;
    private Integer TRIADE_CtoT_13 = null;
    private Integer TRIADE_CtoT_14 = null;
    private Integer TRIADE_CtoT_15 = null;
    private Integer TRIADE_CtoT_16 = null;
    private Integer TRIADE_CtoT_17 = null;
    private Integer TRIADE_CtoT_18 = null;
    private Integer TRIADE_CtoT_19 = null;

    /**
     * The CtoPT items 1 to 5 use the same 7-point scheme as the CtoT items, with one handler per
     * field.
     */
    private Integer TRIADE_CtoPT_1 = null;
    private Integer TRIADE_CtoPT_2 = null;
    private Integer TRIADE_CtoPT_3 = null;
    private Integer TRIADE_CtoPT_4 = null;
    private Integer TRIADE_CtoPT_5 = null;

    // radiobutton handler of this questionnaire
    // this code specifies in each instance what is to be done when a radioButton is checked
    // by an user! It determines the value(s) to be "stored".
    // common general actions are basically the same, though with respect to the respective variable names!


    // #*# RADIOBUTTON HANDLER
    //questions TRIADE CtoT 12 - 19

    void handleCtoT12Selection(RadioButton groupButton1,
                                        RadioButton groupButton2,
                                        RadioButton groupButton3,
                                        RadioButton groupButton4,
                                        RadioButton groupButton5,
                                        RadioButton groupButton6,
                                        RadioButton groupButton7,
                                        View view) {
        // All radioButtons of the handled question are "unchecked" first

        groupButton1.setChecked(false);
        // The unchecking must come before the clicked view is checked. If the clicked button is
        // one of these seven, reversing the order would leave it unchecked while its value is
        // still stored. A null button throws NullPointerException here, before the field is
        // touched.
        groupButton2.setChecked(false);
        groupButton3.setChecked(false);
        groupButton4.setChecked(false);
        groupButton5.setChecked(false);
        groupButton6.setChecked(false);
        groupButton7.setChecked(false);

        // marking the current view
        ((RadioButton) view).setChecked(true);

        // recognising the current radiobutton and setting the specific field
        if (view.getId() == R.id.rb_TRIADE_CtoT_12_1) {
            // The stored value is the button's position on the scale. Clicking rb_TRIADE_CtoT_12_5
            // stores 5, and a later click on rb_TRIADE_CtoT_12_2 overwrites it with 2.
            TRIADE_CtoT_12 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_12_2) {
            TRIADE_CtoT_12 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_12_3) {
            TRIADE_CtoT_12 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_12_4) {
            TRIADE_CtoT_12 = 4;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_12_5) {
            TRIADE_CtoT_12 = 5;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_12_6) {
            TRIADE_CtoT_12 = 6;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_12_7) {
            TRIADE_CtoT_12 = 7;
        }

        // If the id matches none of the seven, the view stays checked but TRIADE_CtoT_12 keeps its
        // previous value. The log then prints that value, or "null" while the item is unanswered.
        Log.d("Tabella", "TRIADE_CtoT_12: " + TRIADE_CtoT_12);
    }


    /**
     * Same steps as handleCtoT12Selection, for item 13. Only ids with the _13_ infix change
     * TRIADE_CtoT_13, so a view from another item is checked but stores nothing here.
     */
    void handleCtoT13Selection(RadioButton groupButton1,
                               RadioButton groupButton2,
                               RadioButton groupButton3,
                               RadioButton groupButton4,
                               RadioButton groupButton5,
                               RadioButton groupButton6,
                               RadioButton groupButton7,
                               View view) {
        // All radioButtons of the handled question are "unchecked" first

        groupButton1.setChecked(false);
        groupButton2.setChecked(false);
        groupButton3.setChecked(false);
        groupButton4.setChecked(false);
        groupButton5.setChecked(false);
        groupButton6.setChecked(false);
        groupButton7.setChecked(false);

        // marking the current view
        ((RadioButton) view).setChecked(true);

        // recognising the current radiobutton and setting the specific field
        if (view.getId() == R.id.rb_TRIADE_CtoT_13_1) {
            // The value follows the id suffix: rb_TRIADE_CtoT_13_1 gives 1 and rb_TRIADE_CtoT_13_7
            // gives 7.
            TRIADE_CtoT_13 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_13_2) {
            TRIADE_CtoT_13 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_13_3) {
            TRIADE_CtoT_13 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_13_4) {
            TRIADE_CtoT_13 = 4;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_13_5) {
            TRIADE_CtoT_13 = 5;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_13_6) {
            TRIADE_CtoT_13 = 6;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_13_7) {
            TRIADE_CtoT_13 = 7;
        }

        // An unmatched id leaves TRIADE_CtoT_13 as it was, so this may log null.
        Log.d("Tabella", "TRIADE_CtoT_13: " + TRIADE_CtoT_13);
    }

    /**
     * Handler for item 14. It clears the seven buttons passed in, checks the clicked view and
     * stores its position in TRIADE_CtoT_14.
     */
    void handleCtoT14Selection(RadioButton groupButton1,
                               RadioButton groupButton2,
                               RadioButton groupButton3,
                               RadioButton groupButton4,
                               RadioButton groupButton5,
                               RadioButton groupButton6,
                               RadioButton groupButton7,
                               View view) {
        // All radioButtons of the handled question are "unchecked" first

        groupButton1.setChecked(false);
        groupButton2.setChecked(false);
        groupButton3.setChecked(false);
        groupButton4.setChecked(false);
        groupButton5.setChecked(false);
        groupButton6.setChecked(false);
        groupButton7.setChecked(false);

        // marking the current view
        ((RadioButton) view).setChecked(true);

        // recognising the current radiobutton and setting the specific field
        if (view.getId() == R.id.rb_TRIADE_CtoT_14_1) {
            // Clicking the same button again unchecks and rechecks it and stores the same number,
            // so repeated clicks change nothing.
            TRIADE_CtoT_14 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_14_2) {
            TRIADE_CtoT_14 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_14_3) {
            TRIADE_CtoT_14 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_14_4) {
            TRIADE_CtoT_14 = 4;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_14_5) {
            TRIADE_CtoT_14 = 5;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_14_6) {
            TRIADE_CtoT_14 = 6;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_14_7) {
            TRIADE_CtoT_14 = 7;
        }

        Log.d("Tabella", "TRIADE_CtoT_14: " + TRIADE_CtoT_14);
    }

    /**
     * Handler for item 15. The view is cast to RadioButton, so any other View type throws
     * ClassCastException before a value is stored.
     */
    void handleCtoT15Selection(RadioButton groupButton1,
                               RadioButton groupButton2,
                               RadioButton groupButton3,
                               RadioButton groupButton4,
                               RadioButton groupButton5,
                               RadioButton groupButton6,
                               RadioButton groupButton7,
                               View view) {
        // All radioButtons of the handled question are "unchecked" first

        groupButton1.setChecked(false);
        groupButton2.setChecked(false);
        groupButton3.setChecked(false);
        groupButton4.setChecked(false);
        groupButton5.setChecked(false);
        groupButton6.setChecked(false);
        groupButton7.setChecked(false);

        // marking the current view
        ((RadioButton) view).setChecked(true);

        // recognising the current radiobutton and setting the specific field
        if (view.getId() == R.id.rb_TRIADE_CtoT_15_1) {
            // Buttons are matched by id only, not by which parameter they were passed as. Passing
            // them in another order still stores the id's suffix.
            TRIADE_CtoT_15 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_15_2) {
            TRIADE_CtoT_15 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_15_3) {
            TRIADE_CtoT_15 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_15_4) {
            TRIADE_CtoT_15 = 4;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_15_5) {
            TRIADE_CtoT_15 = 5;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_15_6) {
            TRIADE_CtoT_15 = 6;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_15_7) {
            TRIADE_CtoT_15 = 7;
        }

        Log.d("Tabella", "TRIADE_CtoT_15: " + TRIADE_CtoT_15);
    }

    /**
     * Handler for item 16. It follows the same uncheck, check, then store order as the other CtoT
     * handlers.
     */
    void handleCtoT16Selection(RadioButton groupButton1,
                               RadioButton groupButton2,
                               RadioButton groupButton3,
                               RadioButton groupButton4,
                               RadioButton groupButton5,
                               RadioButton groupButton6,
                               RadioButton groupButton7,
                               View view) {
        // All radioButtons of the handled question are "unchecked" first

        groupButton1.setChecked(false);
        groupButton2.setChecked(false);
        groupButton3.setChecked(false);
        groupButton4.setChecked(false);
        groupButton5.setChecked(false);
        groupButton6.setChecked(false);
        groupButton7.setChecked(false);

        // marking the current view
        ((RadioButton) view).setChecked(true);

        // recognising the current radiobutton and setting the specific field
        if (view.getId() == R.id.rb_TRIADE_CtoT_16_1) {
            // For example, rb_TRIADE_CtoT_16_4 stores 4, the midpoint of the 1 to 7 range.
            TRIADE_CtoT_16 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_16_2) {
            TRIADE_CtoT_16 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_16_3) {
            TRIADE_CtoT_16 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_16_4) {
            TRIADE_CtoT_16 = 4;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_16_5) {
            TRIADE_CtoT_16 = 5;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_16_6) {
            TRIADE_CtoT_16 = 6;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_16_7) {
            TRIADE_CtoT_16 = 7;
        }

        Log.d("Tabella", "TRIADE_CtoT_16: " + TRIADE_CtoT_16);
    }

    /**
     * Handler for item 17. Only ids with the _17_ infix change TRIADE_CtoT_17.
     */
    void handleCtoT17Selection(RadioButton groupButton1,
                               RadioButton groupButton2,
                               RadioButton groupButton3,
                               RadioButton groupButton4,
                               RadioButton groupButton5,
                               RadioButton groupButton6,
                               RadioButton groupButton7,
                               View view) {
        // All radioButtons of the handled question are "unchecked" first

        groupButton1.setChecked(false);
        groupButton2.setChecked(false);
        groupButton3.setChecked(false);
        groupButton4.setChecked(false);
        groupButton5.setChecked(false);
        groupButton6.setChecked(false);
        groupButton7.setChecked(false);

        // marking the current view
        ((RadioButton) view).setChecked(true);

        // recognising the current radiobutton and setting the specific field
        if (view.getId() == R.id.rb_TRIADE_CtoT_17_1) {
            // The first matching branch wins, and each id is tested at most once per click.
            TRIADE_CtoT_17 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_17_2) {
            TRIADE_CtoT_17 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_17_3) {
            TRIADE_CtoT_17 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_17_4) {
            TRIADE_CtoT_17 = 4;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_17_5) {
            TRIADE_CtoT_17 = 5;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_17_6) {
            TRIADE_CtoT_17 = 6;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_17_7) {
            TRIADE_CtoT_17 = 7;
        }

        Log.d("Tabella", "TRIADE_CtoT_17: " + TRIADE_CtoT_17);
    }

    /**
     * Handler for item 18. It writes TRIADE_CtoT_18 and no other field.
     */
    void handleCtoT18Selection(RadioButton groupButton1,
                               RadioButton groupButton2,
                               RadioButton groupButton3,
                               RadioButton groupButton4,
                               RadioButton groupButton5,
                               RadioButton groupButton6,
                               RadioButton groupButton7,
                               View view) {
        // All radioButtons of the handled question are "unchecked" first

        groupButton1.setChecked(false);
        groupButton2.setChecked(false);
        groupButton3.setChecked(false);
        groupButton4.setChecked(false);
        groupButton5.setChecked(false);
        groupButton6.setChecked(false);
        groupButton7.setChecked(false);

        // marking the current view
        ((RadioButton) view).setChecked(true);

        // recognising the current radiobutton and setting the specific field
        if (view.getId() == R.id.rb_TRIADE_CtoT_18_1) {
            // The value stays within 1 to 7 because no other number is assigned.
            TRIADE_CtoT_18 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_18_2) {
            TRIADE_CtoT_18 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_18_3) {
            TRIADE_CtoT_18 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_18_4) {
            TRIADE_CtoT_18 = 4;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_18_5) {
            TRIADE_CtoT_18 = 5;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_18_6) {
            TRIADE_CtoT_18 = 6;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_18_7) {
            TRIADE_CtoT_18 = 7;
        }

        Log.d("Tabella", "TRIADE_CtoT_18: " + TRIADE_CtoT_18);
    }

    /**
     * Handler for item 19, the last CtoT item with a handler.
     */
    void handleCtoT19Selection(RadioButton groupButton1,
                               RadioButton groupButton2,
                               RadioButton groupButton3,
                               RadioButton groupButton4,
                               RadioButton groupButton5,
                               RadioButton groupButton6,
                               RadioButton groupButton7,
                               View view) {
        // All radioButtons of the handled question are "unchecked" first

        groupButton1.setChecked(false);
        groupButton2.setChecked(false);
        groupButton3.setChecked(false);
        groupButton4.setChecked(false);
        groupButton5.setChecked(false);
        groupButton6.setChecked(false);
        groupButton7.setChecked(false);

        // marking the current view
        ((RadioButton) view).setChecked(true);

        // recognising the current radiobutton and setting the specific field
        if (view.getId() == R.id.rb_TRIADE_CtoT_19_1) {
            // rb_TRIADE_CtoT_19_1 stores 1 and rb_TRIADE_CtoT_19_7 stores 7. The stored number
            // always equals the id suffix.
            TRIADE_CtoT_19 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_19_2) {
            TRIADE_CtoT_19 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_19_3) {
            TRIADE_CtoT_19 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoT_19_4) {
            TRIADE_CtoT_19 = 4;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_19_5) {
            TRIADE_CtoT_19 = 5;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_19_6) {
            TRIADE_CtoT_19 = 6;
        }else if (view.getId() == R.id.rb_TRIADE_CtoT_19_7) {
            TRIADE_CtoT_19 = 7;
        }

        // String concatenation turns a null Integer into "null", so an unanswered item logs
        // without throwing.
        Log.d("Tabella", "TRIADE_CtoT_19: " + TRIADE_CtoT_19);
    }

    //questions TRIADE CtoPT 1 - 5

    void handleCtoPT1Selection(RadioButton groupButton1,
                                        RadioButton groupButton2,
                                        RadioButton groupButton3,
                                        RadioButton groupButton4,
                                        RadioButton groupButton5,
                                        RadioButton groupButton6,
                                        RadioButton groupButton7,
                                        View view) {
        // All radioButtons of the handled question are "unchecked" first

        groupButton1.setChecked(false);
        // The same clearing as in the CtoT handlers applies to the CtoPT items. The buttons are
        // cleared by hand, so at most one of the seven stays checked regardless of the container
        // that holds them.
        groupButton2.setChecked(false);
        groupButton3.setChecked(false);
        groupButton4.setChecked(false);
        groupButton5.setChecked(false);
        groupButton6.setChecked(false);
        groupButton7.setChecked(false);

        // marking the current view
        ((RadioButton) view).setChecked(true);

        // recognising the current radiobutton and setting the specific field
        if (view.getId() == R.id.rb_TRIADE_CtoPT_1_1) {
            // TRIADE_CtoPT_1 takes the clicked button's position. For example, rb_TRIADE_CtoPT_1_6
            // stores 6.
            TRIADE_CtoPT_1 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_1_2) {
            TRIADE_CtoPT_1 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_1_3) {
            TRIADE_CtoPT_1 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_1_4) {
            TRIADE_CtoPT_1 = 4;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_1_5) {
            TRIADE_CtoPT_1 = 5;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_1_6) {
            TRIADE_CtoPT_1 = 6;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_1_7) {
            TRIADE_CtoPT_1 = 7;
        }

        // If no id matches, TRIADE_CtoPT_1 keeps its earlier value, which may still be null.
        Log.d("Tabella", "TRIADE_CtoPT_1: " + TRIADE_CtoPT_1);
    }

    /**
     * Handler for CtoPT item 2. Only ids with the CtoPT_2_ infix change TRIADE_CtoPT_2.
     */
    void handleCtoPT2Selection(RadioButton groupButton1,
                               RadioButton groupButton2,
                               RadioButton groupButton3,
                               RadioButton groupButton4,
                               RadioButton groupButton5,
                               RadioButton groupButton6,
                               RadioButton groupButton7,
                               View view) {
        // All radioButtons of the handled question are "unchecked" first

        groupButton1.setChecked(false);
        groupButton2.setChecked(false);
        groupButton3.setChecked(false);
        groupButton4.setChecked(false);
        groupButton5.setChecked(false);
        groupButton6.setChecked(false);
        groupButton7.setChecked(false);

        // marking the current view
        ((RadioButton) view).setChecked(true);

        // recognising the current radiobutton and setting the specific field
        if (view.getId() == R.id.rb_TRIADE_CtoPT_2_1) {
            // A later click overwrites the earlier value. Only the last choice is kept.
            TRIADE_CtoPT_2 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_2_2) {
            TRIADE_CtoPT_2 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_2_3) {
            TRIADE_CtoPT_2 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_2_4) {
            TRIADE_CtoPT_2 = 4;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_2_5) {
            TRIADE_CtoPT_2 = 5;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_2_6) {
            TRIADE_CtoPT_2 = 6;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_2_7) {
            TRIADE_CtoPT_2 = 7;
        }

        // This logs the current value of TRIADE_CtoPT_2, or "null" if no matching button has been
        // clicked yet.
        Log.d("Tabella", "TRIADE_CtoPT_2: " + TRIADE_CtoPT_2);
    }

    /**
     * Handler for CtoPT item 3. It checks the clicked view before storing, so the screen and the
     * field agree once an id matches.
     */
    void handleCtoPT3Selection(RadioButton groupButton1,
                               RadioButton groupButton2,
                               RadioButton groupButton3,
                               RadioButton groupButton4,
                               RadioButton groupButton5,
                               RadioButton groupButton6,
                               RadioButton groupButton7,
                               View view) {
        // All radioButtons of the handled question are "unchecked" first

        groupButton1.setChecked(false);
        groupButton2.setChecked(false);
        groupButton3.setChecked(false);
        groupButton4.setChecked(false);
        groupButton5.setChecked(false);
        groupButton6.setChecked(false);
        groupButton7.setChecked(false);

        // marking the current view
        ((RadioButton) view).setChecked(true);

        // recognising the current radiobutton and setting the specific field
        if (view.getId() == R.id.rb_TRIADE_CtoPT_3_1) {
            // rb_TRIADE_CtoPT_3_3 stores 3. The number always follows the id suffix.
            TRIADE_CtoPT_3 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_3_2) {
            TRIADE_CtoPT_3 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_3_3) {
            TRIADE_CtoPT_3 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_3_4) {
            TRIADE_CtoPT_3 = 4;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_3_5) {
            TRIADE_CtoPT_3 = 5;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_3_6) {
            TRIADE_CtoPT_3 = 6;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_3_7) {
            TRIADE_CtoPT_3 = 7;
        }

        Log.d("Tabella", "TRIADE_CtoPT_3: " + TRIADE_CtoPT_3);
    }

    /**
     * Handler for CtoPT item 4. It writes TRIADE_CtoPT_4 and no other field.
     */
    void handleCtoPT4Selection(RadioButton groupButton1,
                               RadioButton groupButton2,
                               RadioButton groupButton3,
                               RadioButton groupButton4,
                               RadioButton groupButton5,
                               RadioButton groupButton6,
                               RadioButton groupButton7,
                               View view) {
        // All radioButtons of the handled question are "unchecked" first

        groupButton1.setChecked(false);
        groupButton2.setChecked(false);
        groupButton3.setChecked(false);
        groupButton4.setChecked(false);
        groupButton5.setChecked(false);
        groupButton6.setChecked(false);
        groupButton7.setChecked(false);

        // marking the current view
        ((RadioButton) view).setChecked(true);

        // recognising the current radiobutton and setting the specific field
        if (view.getId() == R.id.rb_TRIADE_CtoPT_4_1) {
            // The value range is 1 to 7. No branch assigns 0 or resets the field to null.
            TRIADE_CtoPT_4 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_4_2) {
            TRIADE_CtoPT_4 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_4_3) {
            TRIADE_CtoPT_4 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_4_4) {
            TRIADE_CtoPT_4 = 4;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_4_5) {
            TRIADE_CtoPT_4 = 5;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_4_6) {
            TRIADE_CtoPT_4 = 6;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_4_7) {
            TRIADE_CtoPT_4 = 7;
        }

        Log.d("Tabella", "TRIADE_CtoPT_4: " + TRIADE_CtoPT_4);
    }

    /**
     * Handler for CtoPT item 5, the last one. Its steps and value scheme match the other CtoPT
     * handlers.
     */
    void handleCtoPT5Selection(RadioButton groupButton1,
                               RadioButton groupButton2,
                               RadioButton groupButton3,
                               RadioButton groupButton4,
                               RadioButton groupButton5,
                               RadioButton groupButton6,
                               RadioButton groupButton7,
                               View view) {
        // All radioButtons of the handled question are "unchecked" first

        groupButton1.setChecked(false);
        groupButton2.setChecked(false);
        groupButton3.setChecked(false);
        groupButton4.setChecked(false);
        groupButton5.setChecked(false);
        groupButton6.setChecked(false);
        groupButton7.setChecked(false);

        // marking the current view
        ((RadioButton) view).setChecked(true);

        // recognising the current radiobutton and setting the specific field
        if (view.getId() == R.id.rb_TRIADE_CtoPT_5_1) {
            // For example, rb_TRIADE_CtoPT_5_7 stores 7, the top of the scale.
            TRIADE_CtoPT_5 = 1;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_5_2) {
            TRIADE_CtoPT_5 = 2;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_5_3) {
            TRIADE_CtoPT_5 = 3;
        } else if (view.getId() == R.id.rb_TRIADE_CtoPT_5_4) {
            TRIADE_CtoPT_5 = 4;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_5_5) {
            TRIADE_CtoPT_5 = 5;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_5_6) {
            TRIADE_CtoPT_5 = 6;
        }else if (view.getId() == R.id.rb_TRIADE_CtoPT_5_7) {
            TRIADE_CtoPT_5 = 7;
        }

        // An unmatched id leaves TRIADE_CtoPT_5 unchanged, so this may log its earlier value or
        // null.
        Log.d("Tabella", "TRIADE_CtoPT_5: " + TRIADE_CtoPT_5);
    }

// end class definitions
}
