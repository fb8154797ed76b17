package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

/**
 * TRIADE activity. It holds the stored answer fields for the TRIADE items and
 * the handlers that select one answer per item from a group of radio buttons,
 * then log the stored value.
 */
public class TRIADE extends AppCompatActivity
{
  // ----- Private variables
  private Integer TRIADE_CtoP_15 = null;
  /**
   * Each answer field, including TRIADE_CtoP_15 above, is null until its group gets a click with a
   * matching id. After that it holds 1 to 7. Null therefore means "not answered", not zero.
   */
  private Integer TRIADE_CtoP_16 = null;
  private Integer TRIADE_CtoP_17 = null;
  /**
   * The CtoT fields are zero-padded (TRIADE_CtoT_01), but their button ids are not
   * (rb_TRIADE_CtoT_1_x). A new item needs its field name and id pattern matched by hand.
   */
  private Integer TRIADE_CtoT_01 = null;
  private Integer TRIADE_CtoT_02 = null;
  private Integer TRIADE_CtoT_03 = null;
  private Integer TRIADE_CtoT_04 = null;
  private Integer TRIADE_CtoT_05 = null;
  private Integer TRIADE_CtoT_06 = null;
  private Integer TRIADE_CtoT_07 = null;
  private Integer TRIADE_CtoT_08 = null;
  private Integer TRIADE_CtoT_09 = null;
  private Integer TRIADE_CtoT_10 = null;
  private Integer TRIADE_CtoT_11 = null;

  /**
   * Handles a click in the seven-button group for TRIADE_CtoP_15. rb1 to rb7 are the group's
   * buttons and v is the clicked view. v must be a RadioButton, or the cast below throws
   * ClassCastException.
   */
  void CtoP_15 (RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    // All seven are cleared before v is checked, and this order matters. If v is one of rb1 to
    // rb7, checking it first would let the clearing undo it. Done this way, v ends up as the only
    // checked button.
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    // The stored value is the id's last number. For example, rb_TRIADE_CtoP_15_4 stores 4. If v's
    // id matches none of the seven, the field keeps its earlier value (null if nothing was chosen
    // yet), even though v is now shown as checked.
    if (v.getId() == R.id.rb_TRIADE_CtoP_15_1) TRIADE_CtoP_15 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_15_2) TRIADE_CtoP_15 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_15_3) TRIADE_CtoP_15 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_15_4) TRIADE_CtoP_15 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_15_5) TRIADE_CtoP_15 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_15_6) TRIADE_CtoP_15 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_15_7) TRIADE_CtoP_15 = 7;
    // String concatenation prints "null" here while the item is still unanswered.
    Log.d("Tabella", "TRIADE_CtoP_15: " + TRIADE_CtoP_15);
  }

  /**
   * Same steps as CtoP_15, for the CtoP_16 ids and field. Clearing still comes before checking v.
   */
  void CtoP_16 (RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    if (v.getId() == R.id.rb_TRIADE_CtoP_16_1) TRIADE_CtoP_16 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_16_2) TRIADE_CtoP_16 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_16_3) TRIADE_CtoP_16 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_16_4) TRIADE_CtoP_16 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_16_5) TRIADE_CtoP_16 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_16_6) TRIADE_CtoP_16 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_16_7) TRIADE_CtoP_16 = 7;
    Log.d("Tabella", "TRIADE_CtoP_16: " + TRIADE_CtoP_16);
  }

  /**
   * Same steps as CtoP_15, for the CtoP_17 ids and field.
   */
  void CtoP_17 (RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    if (v.getId() == R.id.rb_TRIADE_CtoP_17_1) TRIADE_CtoP_17 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_17_2) TRIADE_CtoP_17 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_17_3) TRIADE_CtoP_17 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_17_4) TRIADE_CtoP_17 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_17_5) TRIADE_CtoP_17 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_17_6) TRIADE_CtoP_17 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoP_17_7) TRIADE_CtoP_17 = 7;
    Log.d("Tabella", "TRIADE_CtoP_17: " + TRIADE_CtoP_17);
  }

  /**
   * Same steps as CtoP_15. The ids carry the unpadded item number, so rb_TRIADE_CtoT_1_x buttons
   * fill TRIADE_CtoT_01.
   */
  void CtoT_01 (RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    // For example, a click on rb_TRIADE_CtoT_1_7 stores 7 in TRIADE_CtoT_01.
    if (v.getId() == R.id.rb_TRIADE_CtoT_1_1) TRIADE_CtoT_01 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_1_2) TRIADE_CtoT_01 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_1_3) TRIADE_CtoT_01 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_1_4) TRIADE_CtoT_01 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_1_5) TRIADE_CtoT_01 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_1_6) TRIADE_CtoT_01 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_1_7) TRIADE_CtoT_01 = 7;
    Log.d("Tabella", "TRIADE_CtoT_01: " + TRIADE_CtoT_01);
  }

  /**
   * Same steps as CtoT_01, with rb_TRIADE_CtoT_2_x ids filling TRIADE_CtoT_02.
   */
  void CtoT_02 (RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    if (v.getId() == R.id.rb_TRIADE_CtoT_2_1) TRIADE_CtoT_02 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_2_2) TRIADE_CtoT_02 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_2_3) TRIADE_CtoT_02 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_2_4) TRIADE_CtoT_02 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_2_5) TRIADE_CtoT_02 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_2_6) TRIADE_CtoT_02 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_2_7) TRIADE_CtoT_02 = 7;
    Log.d("Tabella", "TRIADE_CtoT_02: " + TRIADE_CtoT_02);
  }

  /**
   * Same steps as CtoT_01, with rb_TRIADE_CtoT_3_x ids filling TRIADE_CtoT_03.
   */
  void CtoT_03 (RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    if (v.getId() == R.id.rb_TRIADE_CtoT_3_1) TRIADE_CtoT_03 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_3_2) TRIADE_CtoT_03 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_3_3) TRIADE_CtoT_03 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_3_4) TRIADE_CtoT_03 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_3_5) TRIADE_CtoT_03 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_3_6) TRIADE_CtoT_03 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_3_7) TRIADE_CtoT_03 = 7;
    Log.d("Tabella", "TRIADE_CtoT_03: " + TRIADE_CtoT_03);
  }

  /**
   * Same steps as CtoT_01, with rb_TRIADE_CtoT_4_x ids filling TRIADE_CtoT_04.
   */
  void CtoT_04 (RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    if (v.getId() == R.id.rb_TRIADE_CtoT_4_1) TRIADE_CtoT_04 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_4_2) TRIADE_CtoT_04 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_4_3) TRIADE_CtoT_04 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_4_4) TRIADE_CtoT_04 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_4_5) TRIADE_CtoT_04 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_4_6) TRIADE_CtoT_04 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_4_7) TRIADE_CtoT_04 = 7;
    Log.d("Tabella", "TRIADE_CtoT_04: " + TRIADE_CtoT_04);
  }

  /**
   * Same steps as CtoT_01, with rb_TRIADE_CtoT_5_x ids filling TRIADE_CtoT_05.
   */
  void CtoT_05 (RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    if (v.getId() == R.id.rb_TRIADE_CtoT_5_1) TRIADE_CtoT_05 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_5_2) TRIADE_CtoT_05 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_5_3) TRIADE_CtoT_05 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_5_4) TRIADE_CtoT_05 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_5_5) TRIADE_CtoT_05 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_5_6) TRIADE_CtoT_05 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_5_7) TRIADE_CtoT_05 = 7;
    Log.d("Tabella", "TRIADE_CtoT_05: " + TRIADE_CtoT_05);
  }

  /**
   * Same steps as CtoT_01, with rb_TRIADE_CtoT_6_x ids filling TRIADE_CtoT_06.
   */
  void CtoT_06 (RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    if (v.getId() == R.id.rb_TRIADE_CtoT_6_1) TRIADE_CtoT_06 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_6_2) TRIADE_CtoT_06 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_6_3) TRIADE_CtoT_06 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_6_4) TRIADE_CtoT_06 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_6_5) TRIADE_CtoT_06 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_6_6) TRIADE_CtoT_06 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_6_7) TRIADE_CtoT_06 = 7;
    Log.d("Tabella", "TRIADE_CtoT_06: " + TRIADE_CtoT_06);
  }

  /**
   * Same steps as CtoT_01, with rb_TRIADE_CtoT_7_x ids filling TRIADE_CtoT_07.
   */
  void CtoT_07 (RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    if (v.getId() == R.id.rb_TRIADE_CtoT_7_1) TRIADE_CtoT_07 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_7_2) TRIADE_CtoT_07 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_7_3) TRIADE_CtoT_07 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_7_4) TRIADE_CtoT_07 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_7_5) TRIADE_CtoT_07 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_7_6) TRIADE_CtoT_07 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_7_7) TRIADE_CtoT_07 = 7;
    Log.d("Tabella", "TRIADE_CtoT_07: " + TRIADE_CtoT_07);
  }

  /**
   * Same steps as CtoT_01, with rb_TRIADE_CtoT_8_x ids filling TRIADE_CtoT_08.
   */
  void CtoT_08 (RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    if (v.getId() == R.id.rb_TRIADE_CtoT_8_1) TRIADE_CtoT_08 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_8_2) TRIADE_CtoT_08 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_8_3) TRIADE_CtoT_08 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_8_4) TRIADE_CtoT_08 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_8_5) TRIADE_CtoT_08 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_8_6) TRIADE_CtoT_08 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_8_7) TRIADE_CtoT_08 = 7;
    Log.d("Tabella", "TRIADE_CtoT_08: " + TRIADE_CtoT_08);
  }

  /**
   * Same steps as CtoT_01, with rb_TRIADE_CtoT_9_x ids filling TRIADE_CtoT_09.
   */
  void CtoT_09 (RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    if (v.getId() == R.id.rb_TRIADE_CtoT_9_1) TRIADE_CtoT_09 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_9_2) TRIADE_CtoT_09 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_9_3) TRIADE_CtoT_09 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_9_4) TRIADE_CtoT_09 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_9_5) TRIADE_CtoT_09 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_9_6) TRIADE_CtoT_09 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_9_7) TRIADE_CtoT_09 = 7;
    Log.d("Tabella", "TRIADE_CtoT_09: " + TRIADE_CtoT_09);
  }

  /**
   * From here the item number has two digits, so field and id names match in width.
   */
  void CtoT_10 (RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    // For example, rb_TRIADE_CtoT_10_3 stores 3 in TRIADE_CtoT_10.
    if (v.getId() == R.id.rb_TRIADE_CtoT_10_1) TRIADE_CtoT_10 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_10_2) TRIADE_CtoT_10 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_10_3) TRIADE_CtoT_10 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_10_4) TRIADE_CtoT_10 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_10_5) TRIADE_CtoT_10 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_10_6) TRIADE_CtoT_10 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_10_7) TRIADE_CtoT_10 = 7;
    Log.d("Tabella", "TRIADE_CtoT_10: " + TRIADE_CtoT_10);
  }

  /**
   * Same steps as CtoT_10, with rb_TRIADE_CtoT_11_x ids filling TRIADE_CtoT_11.
   */
  void CtoT_11 (RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6,
      RadioButton rb7, View v)
  {
    rb1.setChecked(false);
    rb2.setChecked(false);
    rb3.setChecked(false);
    rb4.setChecked(false);
    rb5.setChecked(false);
    rb6.setChecked(false);
    rb7.setChecked(false);
    ((RadioButton) v).setChecked(true);
    if (v.getId() == R.id.rb_TRIADE_CtoT_11_1) TRIADE_CtoT_11 = 1;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_11_2) TRIADE_CtoT_11 = 2;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_11_3) TRIADE_CtoT_11 = 3;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_11_4) TRIADE_CtoT_11 = 4;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_11_5) TRIADE_CtoT_11 = 5;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_11_6) TRIADE_CtoT_11 = 6;
    else if (v.getId() == R.id.rb_TRIADE_CtoT_11_7) TRIADE_CtoT_11 = 7;
    // Clicking the already-checked button runs the same steps again and stores the same value
    // again.
    Log.d("Tabella", "TRIADE_CtoT_11: " + TRIADE_CtoT_11);
  }

}
