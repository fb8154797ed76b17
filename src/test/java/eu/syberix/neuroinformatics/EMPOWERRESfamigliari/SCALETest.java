/*
 * Exercises the SCALE menu itself. It covers the offline dialog, whose OK closes the menu, and the
 * red, enabled state of each questionnaire button when nothing is stored. It also checks that each
 * button opens the matching screen with the subject code, and that the close button finishes the
 * screen before exiting. The QuestionarioGradimento button shows at T9 and is hidden at T0, so
 * tests set the time point before opening the menu.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class SCALETest extends AppTestSupport {

    /**
     * Parallel to SCREENS: the button at index i must start the screen at the same index. The last
     * pair is left out of the T0 colour loop because that button is hidden then.
     */
    static final int[] BUTTONS = {R.id.gopac, R.id.gophq4, R.id.gopss, R.id.gowhodas, R.id.gotriade,
            R.id.gowhoqol, R.id.gors14, R.id.govsss, R.id.gozbi, R.id.goQuestionarioGradimento};
    static final Class<?>[] SCREENS = {PAC.class, PHQ4.class, PSS.class, WHODAS.class, TRIADE.class,
            WHOQOL.class, RS14.class, VSSS_SRP.class, ZBI.class, QuestionarioGradimento.class};

    @Test
    public void offlineShowsTheDialogAndOkClosesTheMenu() {
        online(false);
        SCALE scale = open(SCALE.class, "scale-offline");
        assertEquals("Nessuna Connessione", dialogTitle());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog delivers the click through a message on the main looper, so the looper is run
        // before finishing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(scale.isFinishing());
    }

    @Test
    public void withNoRowsEveryButtonIsRedAndGradimentoIsHiddenBeforeT9() {
        timePoint("T0");
        SCALE scale = open(SCALE.class, "scale-red");
        for (int i = 0; i < 9; i++) {
            assertEquals(RED, colour(scale, BUTTONS[i]));
            assertTrue(scale.findViewById(BUTTONS[i]).isEnabled());
        }
        assertEquals(View.GONE, scale.findViewById(R.id.goQuestionarioGradimento).getVisibility());
        // Back is expected to be ignored, leaving the menu open.
        scale.onBackPressed();
        assertFalse(scale.isFinishing());
    }

    @Test
    public void eachButtonStartsItsQuestionnaireWithTheCode() {
        timePoint("T9");
        SCALE scale = open(SCALE.class, "scale-go");
        assertEquals(View.VISIBLE, scale.findViewById(R.id.goQuestionarioGradimento).getVisibility());
        assertEquals(RED, colour(scale, R.id.goQuestionarioGradimento));
        for (int i = 0; i < BUTTONS.length; i++) {
            tap(scale, BUTTONS[i]);
            // Reading the intent removes it from the queue, so the next iteration sees only the
            // intent its own button started.
            Intent started = shadowOf(scale).getNextStartedActivity();
            assertEquals(SCREENS[i].getName(), started.getComponent().getClassName());
            assertEquals("scale-go", started.getStringExtra("key"));
        }
    }

    /**
     * closeapp ends with System.exit(0): a security manager turns that into an exception here, which
     * android:onClick hands on wrapped in an IllegalStateException.
     */
    @Test
    public void closeFinishesTheAppAndExits() {
        SCALE scale = open(SCALE.class, "scale-close");
        under(new Permissive() {
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        }, () -> {
            try {
                scale.findViewById(R.id.btnCloseApp).performClick();
                fail("closeapp did not call System.exit");
            } catch (IllegalStateException onClick) {
                Throwable cause = onClick;
                // onClick may wrap the exit exception more than once, so the chain is followed to
                // its innermost cause.
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                assertEquals("exit 0", cause.getMessage());
            }
        });
        // The menu must have called finish before it reached the exit.
        assertTrue(scale.isFinishing());
    }
}
