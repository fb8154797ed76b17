/*
 * Checks the PHQ4 screen in four situations, all reached through fromMenu at time point T3, so
 * every lookup uses T3. A full save lands in the local table and the upload, and turns the menu
 * button green and disabled. The demo code leaves neither a row nor an upload. An offline save
 * shows the no-connection dialog and keeps the form open with nothing stored. A partial form with
 * a replaced answer turns the button orange but leaves it enabled.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;

import org.junit.Test;

import java.util.Map;

public class PHQ4Test extends AppTestSupport {

    /**
     * One button per item, items 1 to 4 in order, giving the values 2, 0, 3 and 1 that the
     * assertions read back.
     */
    static final int[] ANSWERS = {R.id.rb_PHQ4_1_2, R.id.rb_PHQ4_2_0, R.id.rb_PHQ4_3_3, R.id.rb_PHQ4_4_1};

    static PHQ4 fromMenu(String code) {
        timePoint("T3");
        SCALE scale = open(SCALE.class, code);
        tap(scale, R.id.gophq4);
        return next(scale, PHQ4.class);
    }

    @Test
    public void answersAreStoredSentAndTheMenuTurnsGreen() throws Exception {
        PHQ4 phq4 = fromMenu("phq4-job");
        tap(phq4, ANSWERS);
        tapWithoutPing(phq4, R.id.btnSalva);
        Map<String, Object> row = new PHQ4Dao(context()).getPHQ4byPIN("phq4-job", "T3");
        assertEquals("phq4-job", row.get("codice_soggetto"));
        assertEquals("T3", row.get("Time_point"));
        assertEquals(2, row.get("PHQ4_01"));
        assertEquals(0, row.get("PHQ4_02"));
        assertEquals(3, row.get("PHQ4_03"));
        assertEquals(1, row.get("PHQ4_04"));
        Map<String, String> sent = awaitRow("ER_PHQ4_famigliari", "phq4-job");
        assertEquals("T3", sent.get("Time_point"));
        assertEquals("2", sent.get("PHQ4_01"));
        assertEquals("1", sent.get("PHQ4_04"));
        SCALE scale = next(phq4, SCALE.class);
        assertEquals(GREEN, colour(scale, R.id.gophq4));
        assertFalse(scale.findViewById(R.id.gophq4).isEnabled());
    }

    @Test
    public void demoStoresAndSendsNothing() throws Exception {
        PHQ4 phq4 = fromMenu("demo");
        tap(phq4, ANSWERS);
        tap(phq4, R.id.btnSalva);
        next(phq4, SCALE.class);
        assertTrue(new PHQ4Dao(context()).getPHQ4byPIN("demo", "T3").isEmpty());
        // Gives any background upload time to be recorded before the check that none names the
        // demo code; without the pause, a late upload would go unnoticed.
        Thread.sleep(500);
        assertTrue(posts("ER_PHQ4_famigliari").stream().noneMatch(p -> "demo".equals(p.get("codice_soggetto"))));
    }

    @Test
    public void offlineSaveShowsTheDialogAndStays() {
        PHQ4 phq4 = fromMenu("phq4-offline");
        // The connection is cut only after the menu has opened, so the dialog seen later comes
        // from Salva and not from SCALE.
        online(false);
        tap(phq4, ANSWERS);
        tap(phq4, R.id.btnSalva);
        assertEquals("Nessuna Connessione", dialogTitle());
        assertTrue(new PHQ4Dao(context()).getPHQ4byPIN("phq4-offline", "T3").isEmpty());
        assertNull(shadowOf(phq4).getNextStartedActivity());
        assertFalse(phq4.isFinishing());
    }

    @Test
    public void aSecondTapReplacesTheFirstAndAPartialFormIsOrange() {
        PHQ4 phq4 = fromMenu("phq4-partial");
        // Both item 1 buttons belong to one radio group, so the later value 3 is kept; items 3 and
        // 4 stay unanswered.
        tap(phq4, R.id.rb_PHQ4_1_1, R.id.rb_PHQ4_1_3, R.id.rb_PHQ4_2_0);
        assertFalse(((RadioButton) phq4.findViewById(R.id.rb_PHQ4_1_1)).isChecked());
        assertTrue(((RadioButton) phq4.findViewById(R.id.rb_PHQ4_1_3)).isChecked());
        tap(phq4, R.id.btnSalva);
        Map<String, Object> row = new PHQ4Dao(context()).getPHQ4byPIN("phq4-partial", "T3");
        assertEquals(3, row.get("PHQ4_01"));
        assertNull(row.get("PHQ4_03"));
        SCALE scale = next(phq4, SCALE.class);
        assertEquals(ORANGE, colour(scale, R.id.gophq4));
        assertTrue(scale.findViewById(R.id.gophq4).isEnabled());
    }
}
