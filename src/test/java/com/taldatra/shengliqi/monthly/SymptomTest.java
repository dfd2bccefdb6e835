/*
 * Robolectric tests drive SymptomActivity only through its views: a tap on a symptom view toggles
 * it, tv_edit switches between editing names and saving them, and tv_add closes the screen with
 * the picked names. Each test leaves the wanted selection and names in place, then calls picked.
 * picked taps the given views, presses tv_add and reads the "Symptom" string list from the result
 * intent.
 */
package com.taldatra.shengliqi.monthly;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taldatra.shengliqi.R;
import com.taldatra.shengliqi.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SymptomTest {

    /**
     * Ids may repeat, and each repeat counts as another tap. The call fails unless tv_add finished
     * the activity with RESULT_OK.
     */
    static List<String> picked(Activity s, int... ids) {
        for (int id : ids) {
            s.findViewById(id).performClick();
        }
        s.findViewById(R.id.tv_add).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        return shadowOf(s).getResultIntent().getStringArrayListExtra("Symptom");
    }

    @Test
    public void symptomsArePickedAndRenamedAndComeBackInListOrder() {
        SymptomActivity s = TestSupport.launch(SymptomActivity.class);
        // tv_no3 is tapped before editing starts, so the final result also checks that a selection
        // survives an edit-and-save round trip. It also checks that names come back in list
        // position: tv_no2 comes first although it was tapped after tv_no3.
        s.findViewById(R.id.tv_no3).performClick();
        s.findViewById(R.id.tv_edit).performClick();
        assertEquals("保存", ((TextView) s.findViewById(R.id.tv_edit)).getText().toString());
        assertEquals(View.GONE, s.findViewById(R.id.tv_no2).getVisibility());
        ((EditText) s.findViewById(R.id.et_no2)).setText("背痛");
        s.findViewById(R.id.tv_edit).performClick();
        assertEquals(View.VISIBLE, s.findViewById(R.id.tv_no2).getVisibility());
        assertEquals("背痛", ((TextView) s.findViewById(R.id.tv_no2)).getText().toString());
        assertEquals(Arrays.asList("背痛", "腹痛"), picked(s, R.id.tv_no2));
    }

    /** 点两次的症状不算；再次编辑改的名字照样带回 */
    @Test
    public void aSymptomTappedTwiceIsLeftOutAndASecondRenameHolds() {
        SymptomActivity s = TestSupport.launch(SymptomActivity.class);
        // Each pass is a full edit-then-save cycle on et_no20, so only the name saved last should
        // come back.
        for (String name : new String[]{"背痛", "腰背痛"}) {
            s.findViewById(R.id.tv_edit).performClick();
            ((EditText) s.findViewById(R.id.et_no20)).setText(name);
            s.findViewById(R.id.tv_edit).performClick();
        }
        assertEquals(Arrays.asList("腰背痛"), picked(s, R.id.tv_no1, R.id.tv_no1, R.id.tv_no20));
    }
}
