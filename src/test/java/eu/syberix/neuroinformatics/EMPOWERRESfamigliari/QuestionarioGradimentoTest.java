/*
 * Checks the QuestionarioGradimento form reached from the SCALE menu at T9: five rated items plus
 * a free comment, stored locally, uploaded to ER_QuestionarioGradimento_famigliari and shown in
 * the menu button's colour. The fill helper makes the whole trip and returns the SCALE screen
 * reached after Salva, so each test only inspects results. An empty comment counts as missing and
 * leaves the form orange. At T0 the menu hides the button altogether.
 */
package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;

import java.util.Map;

public class QuestionarioGradimentoTest extends AppTestSupport {

    /**
     * Item n gets value 6 - n, so item 1 stores 5 and item 5 stores 1.
     */
    private static final int[] ANSWERS = {
            R.id.rb_QuestionarioGradimento_1_5, R.id.rb_QuestionarioGradimento_2_4,
            R.id.rb_QuestionarioGradimento_3_3, R.id.rb_QuestionarioGradimento_4_2,
            R.id.rb_QuestionarioGradimento_5_1};

    /** From SCALE at T9 to the form and back: the answers reach the database and the server. */
    private SCALE fill(String code, String comment) {
        timePoint("T9");
        SCALE scale = open(SCALE.class, code);
        // Confirms that the button is shown at T9 before tapping it; this is the counterpart of
        // the T0 test below.
        assertEquals(View.VISIBLE, scale.findViewById(R.id.goQuestionarioGradimento).getVisibility());
        tap(scale, R.id.goQuestionarioGradimento);
        QuestionarioGradimento form = next(scale, QuestionarioGradimento.class);
        tap(form, ANSWERS);
        ((EditText) form.findViewById(R.id.et_Commenti)).setText(comment);
        tap(form, R.id.btnSalva);
        return next(form, SCALE.class);
    }

    @Test
    public void completeFormIsStoredSentAndTurnsGreen() throws Exception {
        SCALE scale = fill("QG-1", "Tutto bene, grazie");

        Map<String, Object> row = new QuestionarioGradimentoDao(context()).getQuestionarioGradimentobyPIN("QG-1", "T9");
        assertEquals(5, row.get("QuestionarioGradimento_01"));
        assertEquals(4, row.get("QuestionarioGradimento_02"));
        assertEquals(3, row.get("QuestionarioGradimento_03"));
        assertEquals(2, row.get("QuestionarioGradimento_04"));
        assertEquals(1, row.get("QuestionarioGradimento_05"));
        assertEquals("Tutto bene, grazie", row.get("QuestionarioGradimento_Commenti"));

        Map<String, String> sent = awaitRow("ER_QuestionarioGradimento_famigliari", "QG-1");
        assertEquals("T9", sent.get("Time_point"));
        assertEquals("5", sent.get("QuestionarioGradimento_01"));
        assertEquals("1", sent.get("QuestionarioGradimento_05"));
        assertEquals("Tutto bene, grazie", sent.get("QuestionarioGradimento_Commenti"));

        assertEquals(GREEN, colour(scale, R.id.goQuestionarioGradimento));
    }

    @Test
    public void emptyCommentLeavesTheFormPartial() throws Exception {
        SCALE scale = fill("QG-2", "");

        Map<String, Object> row = new QuestionarioGradimentoDao(context()).getQuestionarioGradimentobyPIN("QG-2", "T9");
        assertEquals(5, row.get("QuestionarioGradimento_01"));
        // The blank comment is kept as NULL locally and sent as the text null, while item 1 keeps
        // its value. All five items are answered, so only the comment makes this form partial.
        assertNull(row.get("QuestionarioGradimento_Commenti"));
        assertEquals("null", awaitRow("ER_QuestionarioGradimento_famigliari", "QG-2").get("QuestionarioGradimento_Commenti"));
        assertEquals(ORANGE, colour(scale, R.id.goQuestionarioGradimento));
    }

    @Test
    public void buttonIsHiddenAtOtherTimePoints() {
        timePoint("T0");
        SCALE scale = open(SCALE.class, "QG-3");
        assertEquals(View.GONE, scale.findViewById(R.id.goQuestionarioGradimento).getVisibility());
    }
}
