/*
 * Runs single screens built straight by Robolectric, without the server or sign-in, to check the
 * shared base parts the account and crew flows rely on. These parts are AppManager's stack of open
 * screens, the language choice, the offline maintenance table through OfflineMaintainDaoUtil and
 * raw SQL, the FilterRender popup, and VerticalStepViewFragment. LanguageActivity serves as a
 * plain host screen wherever one is needed. The helpers build maintenance rows, flatten a cursor's
 * first column, and read a text colour from a freshly built list row.
 */
package com.galvevio.cgy;

import android.app.Activity;
import android.database.Cursor;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alretra.basemodule.common.util.AppManager;
import com.alretra.basemodule.component.filterrender.FilterRender;
import com.alretra.basemodule.greendao.OfflineMaintainDao;
import com.alretra.basemodule.greendao.OfflineMaintainDaoUtil;
import com.alretra.basemodule.table_bean.OfflineMaintain;
import com.galvevio.cgy.activity.meActivity.AboutUsActivity;
import com.galvevio.cgy.activity.meActivity.LanguageActivity;
import com.galvevio.cgy.fragment.VerticalStepViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules of the shared base parts that the jobs rest on: screen stack, language, offline storage, filter and step views. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

    private static Activity screen(Class<? extends Activity> cls) {
        // setup() runs the screen through create, start and resume, so its views are present and
        // shown.
        return Robolectric.buildActivity(cls).setup().get();
    }

    @Test
    public void finishSomeActivityClosesTheTopScreens() {
        // Clears the manager's stack first so screens left over from earlier tests don't count
        // toward the numbers below.
        AppManager.getAppManager().finishAllActivity();
        Activity bottom = screen(AboutUsActivity.class), middle = screen(LanguageActivity.class), top = screen(AboutUsActivity.class);
        // Closing two screens takes the two most recently opened: the top and middle ones, not the
        // bottom one.
        AppManager.getAppManager().finishSomeActivity(2);
        assertTrue(top.isFinishing() && middle.isFinishing());
        assertFalse(bottom.isFinishing());
        // Asking for five when one screen is left still closes it, without failing.
        AppManager.getAppManager().finishSomeActivity(5);
        assertTrue(bottom.isFinishing());
    }

    @Test
    public void chosenLanguageHoldsThroughGetResources() {
        Activity language = screen(LanguageActivity.class);
        language.findViewById(R.id.tv_language_english).performClick();
        // A screen created after English was chosen shows its title in English.
        Activity next = screen(LanguageActivity.class);
        assertEquals("Language", ((TextView) next.findViewById(R.id.toolbar_title)).getText().toString());
        // The same choice holds when a string is read through getResources, not only in views.
        assertEquals("Language", next.getResources().getString(R.string.language));
        next.findViewById(R.id.tv_language_chinese).performClick();
        // Choosing Chinese changes getResources on the same screen at once, and new screens follow
        // it too.
        assertEquals("语言", next.getResources().getString(R.string.language));
        assertEquals("语言", ((TextView) screen(LanguageActivity.class).findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void offlineRowsAreStoredFoundAndUpdated() {
        OfflineMaintainDaoUtil util = new OfflineMaintainDaoUtil(RuntimeEnvironment.getApplication());
        // Starts from an empty table so the counts below see only the rows inserted here.
        assertTrue(util.deleteAll());
        assertTrue(util.insertOrReplaceMaintain(row(7L, 100L, "Star", "2024-05")));
        // There are now three rows: two for user 7 (ids 100 and 101) and one for user 8.
        assertTrue(util.insertListMaintain(Arrays.asList(row(7L, 101L, "Pearl", "2024-03"), row(8L, 102L, "Other", "2024-01"))));
        assertEquals(3, util.queryAllMaintain().size());
        // Without an order clause the distinct ship names come back in insertion order here: Star,
        // then Pearl.
        assertEquals("Star,Pearl", column(util.rawQueryBySql("select distinct SHIP_NAME from OFFLINE_MAINTAIN where USER_ID = 7")));
        // Ordered by month, 2024-03 comes before 2024-05 even though 2024-05 was inserted first.
        assertEquals("2024-03,2024-05", column(util.rawQueryBySql("select distinct PLAN_MAINTAIN_MONTH from OFFLINE_MAINTAIN where USER_ID = 7 order by PLAN_MAINTAIN_MONTH asc")));
        assertEquals(1, util.queryMaintainBySql("where SHIP_NAME = ?", new String[]{"Pearl"}).size());

        // Id is the row's own id field (101), which differs from the local key returned by get_id.
        OfflineMaintain found = util.queryMaintainByQueryBuilder(OfflineMaintainDao.Properties.Id.eq(101L)).get(0);
        found.setIsChanged(true);
        found.setMaintainItemStatusName("FINISHED");
        assertTrue(util.updateMaintain(found));
        // The boolean is stored as 1, and the SQL joins it to the status with a comma, so one
        // column is read.
        assertEquals("1,FINISHED", column(util.rawQueryBySql("select IS_CHANGED || ',' || MAINTAIN_ITEM_STATUS_NAME from OFFLINE_MAINTAIN where ID = 101")));
        // get_id is the key the database assigned at insert, and it finds the same row.
        assertEquals("Pearl", util.queryMaintainById(found.get_id()).getShipName());

        // Deletes the single user-8 row, leaving two rows.
        assertTrue(util.deleteMaintainList(util.queryMaintainByQueryBuilder(OfflineMaintainDao.Properties.UserId.eq(8L))));
        assertEquals(2, util.queryAllMaintain().size());
        // An id that no row has gives null rather than an exception.
        assertNull(util.queryMaintainById(-1));
    }

    private static OfflineMaintain row(Long userId, Long id, String ship, String month) {
        OfflineMaintain row = new OfflineMaintain();
        row.setUserId(userId);
        row.setId(id);
        row.setShipName(ship);
        row.setPlanMaintainMonth(month);
        // Each row starts as UNFINISHED, so the later FINISHED shows that the update was written.
        row.setMaintainItemStatusName("UNFINISHED");
        return row;
    }

    /**
     * Joins the first column of every row with commas and closes the cursor; an empty cursor gives
     * an empty string.
     */
    private static String column(Cursor cursor) {
        StringBuilder out = new StringBuilder();
        while (cursor.moveToNext()) {
            out.append(out.length() > 0 ? "," : "").append(cursor.getString(0));
        }
        cursor.close();
        return out.toString();
    }

    @Test
    public void filterRenderMarksAndReportsThePickAndTheDismissal() {
        Activity host = screen(LanguageActivity.class);
        // One-element slots that the anonymous listeners can write: the last picked position (-1
        // before any pick) and the number of dismissals.
        final int[] picked = {-1, 0};
        FilterRender render = new FilterRender(host, new ArrayList<>(Arrays.asList("all", "Star", "Pearl")), host.findViewById(R.id.toolbar_title), host);
        // The default index is drawn highlighted (blue) as soon as the popup opens.
        render.setDefaultIndex(0);
        render.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View clickView, int position) {
                picked[0] = position;
            }
        });
        render.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                picked[1]++;
            }
        });
        render.openPopupWindow();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = (ListView) popup.getContentView().findViewById(R.id.lv_filter_render);
        int blue = ContextCompat.getColor(host, R.color.color3296E1), black = ContextCompat.getColor(host, R.color.color0D0D0D);
        assertEquals(blue, color(list, 0));
        // The row view comes from the adapter; only the position matters to the listener.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertEquals(2, picked[0]);
        // After the pick only the picked row is blue, and the old default turns black.
        assertEquals(black, color(list, 0));
        assertEquals(blue, color(list, 2));
        render.hidePopupWindow();
        assertFalse(popup.isShowing());
        // Hiding the popup calls the dismiss listener exactly once.
        assertEquals(1, picked[1]);
    }

    private static int color(ListView list, int position) {
        // Builds a fresh row view, so the colour reflects the adapter's current selection rather
        // than a stale view.
        return ((TextView) list.getAdapter().getView(position, null, list)).getCurrentTextColor();
    }

    @Test
    public void stepViewMarksTheDoneStepsForTheStatus() {
        // APPROVING marks the first two of the three steps done; COMPLETED marks all three.
        assertEquals("++-", doneSteps("APPROVING"));
        assertEquals("+++", doneSteps("COMPLETED"));
    }

    /** Shows the fragment as the detail screens do and returns, per step, + when shown done. */
    private static String doneSteps(String status) {
        AppCompatActivity host = (AppCompatActivity) screen(LanguageActivity.class);
        // The third step has no time yet, as for a step not reached.
        List<String> left = Arrays.asList("2024-05-01 10:00", "2024-05-02 11:00", null);
        VerticalStepViewFragment fragment = VerticalStepViewFragment.newInstance(left, Arrays.asList("Apply", "Captain", "Manager"), status);
        // Replacing the activity's content view makes the fragment's view the root, so its
        // children are the steps.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        // The commit only runs when the main looper is idled.
        shadowOf(getMainLooper()).idle();
        ViewGroup steps = (ViewGroup) fragment.getView();
        // Child 2 of each step row is its right-hand text, which this assertion confirms on the
        // last step.
        assertEquals("Manager", ((TextView) ((ViewGroup) steps.getChildAt(2)).getChildAt(2)).getText().toString());
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < steps.getChildCount(); i++) {
            TextView right = (TextView) ((ViewGroup) steps.getChildAt(i)).getChildAt(2);
            // A grey right-hand text means the step is not done; any other colour counts as done.
            out.append(right.getCurrentTextColor() == ContextCompat.getColor(host, R.color.grey) ? "-" : "+");
        }
        return out.toString();
    }
}
