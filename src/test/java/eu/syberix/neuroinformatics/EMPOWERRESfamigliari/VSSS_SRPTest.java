/*
 * Checks the VSSS_SRP form: eighteen items scored 1 to 5, yes/no questions 19 to 23 whose
 * follow-up sections show or hide with the answer, and three free-text fields. A full run from the
 * SCALE menu at T0 must land every part in the local row and the ER_VSSS_SRP_famigliari upload,
 * and turn the menu button green. A second run opens the form directly, answers one item and
 * switches question 20 from yes to no. It expects the no section to show, 0 to be stored and the
 * button to be orange.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;

import java.util.Map;

public class VSSS_SRPTest extends AppTestSupport {

    /**
     * Items 1 to 17 cycle through values 1 to 5 by item number, so item 9 gives 4; item 18 takes 5
     * rather than the 3 the cycle would give.
     */
    private static final int[] ITEMS_1_18 = {
            R.id.rb_VSSS_SRP_1_1, R.id.rb_VSSS_SRP_2_2, R.id.rb_VSSS_SRP_3_3, R.id.rb_VSSS_SRP_4_4, R.id.rb_VSSS_SRP_5_5,
            R.id.rb_VSSS_SRP_6_1, R.id.rb_VSSS_SRP_7_2, R.id.rb_VSSS_SRP_8_3, R.id.rb_VSSS_SRP_9_4, R.id.rb_VSSS_SRP_10_5,
            R.id.rb_VSSS_SRP_11_1, R.id.rb_VSSS_SRP_12_2, R.id.rb_VSSS_SRP_13_3, R.id.rb_VSSS_SRP_14_4, R.id.rb_VSSS_SRP_15_5,
            R.id.rb_VSSS_SRP_16_1, R.id.rb_VSSS_SRP_17_2, R.id.rb_VSSS_SRP_18_5};

    /** SCALE -> VSSS_SRP -> every item, yes with a nine-point value, texts -> Salva: stored, posted, green. */
    @Test
    public void salvaStoresAndPostsAndScaleShowsGreen() throws Exception {
        timePoint("T0");
        SCALE scale = open(SCALE.class, "VSSS-FULL");
        tap(scale, R.id.govsss);
        VSSS_SRP vsss = next(scale, VSSS_SRP.class);
        tap(vsss, ITEMS_1_18);
        // Yes on questions 19 to 23 stores 1 each. The follow-up values are 7, 2, 3, 8 and 9. The
        // second lavoro tap replaces the first, so question 19 specifies 7 rather than 1.
        tap(vsss, R.id.rb_domanda19_si, R.id.rb_lavoro_1, R.id.rb_lavoro_7,
                R.id.rb_domanda20_si, R.id.rb_lavorononfacilitato_2,
                R.id.rb_domanda21_si, R.id.rb_sussidio_3,
                R.id.rb_domanda22_si, R.id.rb_farmaci_8,
                R.id.rb_domanda23_si, R.id.rb_attivitaricreative_9);
        assertEquals(View.VISIBLE, vsss.findViewById(R.id.domanda_19_si_section).getVisibility());
        ((EditText) vsss.findViewById(R.id.et_Esperienza_positiva)).setText("ascolto & aiuto");
        ((EditText) vsss.findViewById(R.id.et_Esperienza_negativa)).setText("attese lunghe");
        ((EditText) vsss.findViewById(R.id.et_Altri_Commenti)).setText("nessuno");
        tap(vsss, R.id.btnSalva);

        Map<String, Object> row = new VSSS_SRPDao(context()).getVSSS_SRPbyPIN("VSSS-FULL", "T0");
        assertEquals(1, row.get("VSSS_SRP_01"));
        assertEquals(5, row.get("VSSS_SRP_18"));
        assertEquals(1, row.get("VSSS_SRP_19"));
        assertEquals(7, row.get("VSSS_SRP_19_specifica"));
        assertEquals(2, row.get("VSSS_SRP_20_specifica"));
        assertEquals(9, row.get("VSSS_SRP_23_specifica"));
        // The text with an ampersand is expected back unchanged, both here and in the upload.
        assertEquals("ascolto & aiuto", row.get("VSSS_SRP_Esperienza_positiva"));

        Map<String, String> posted = awaitRow("ER_VSSS_SRP_famigliari", "VSSS-FULL");
        assertEquals("T0", posted.get("Time_point"));
        assertEquals("4", posted.get("VSSS_SRP_09"));
        assertEquals("1", posted.get("VSSS_SRP_22"));
        assertEquals("3", posted.get("VSSS_SRP_21_specifica"));
        assertEquals("8", posted.get("VSSS_SRP_22_specifica"));
        assertEquals("ascolto & aiuto", posted.get("VSSS_SRP_Esperienza_positiva"));
        assertEquals("attese lunghe", posted.get("VSSS_SRP_Esperienza_negativa"));
        assertEquals("nessuno", posted.get("VSSS_SRP_Altri_Commenti"));

        assertEquals(GREEN, colour(next(vsss, SCALE.class), R.id.govsss));
    }

    /** Yes then no: the no section shows, the yes section hides, 0 is stored; a partial form is orange. */
    @Test
    public void noShowsNoSectionAndPartialFormShowsOrange() throws Exception {
        timePoint("T0");
        VSSS_SRP vsss = open(VSSS_SRP.class, "VSSS-NO");
        // Yes then no on question 20 leaves no as the answer; only item 1 of the scored items is
        // answered.
        tap(vsss, R.id.rb_VSSS_SRP_1_3, R.id.rb_domanda20_si, R.id.rb_domanda20_no);
        assertEquals(View.GONE, vsss.findViewById(R.id.domanda_20_si_section).getVisibility());
        assertEquals(View.VISIBLE, vsss.findViewById(R.id.domanda_20_no_section).getVisibility());
        tap(vsss, R.id.btnSalva);

        Map<String, Object> row = new VSSS_SRPDao(context()).getVSSS_SRPbyPIN("VSSS-NO", "T0");
        assertEquals(0, row.get("VSSS_SRP_20"));
        assertNull(row.get("VSSS_SRP_02"));
        assertEquals("0", awaitRow("ER_VSSS_SRP_famigliari", "VSSS-NO").get("VSSS_SRP_20"));
        assertEquals(ORANGE, colour(next(vsss, SCALE.class), R.id.govsss));
    }
}
