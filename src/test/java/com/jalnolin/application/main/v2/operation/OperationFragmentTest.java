/*
 * Exercises the operation tab's plugin grid for two seeded users, and the plugin download dialog
 * opened from that tab. Each test goes through grid, which signs in, launches the app and moves
 * the pager to page 2. It then waits for the grid's item count to reach the tile count plus one,
 * and lays the grid out so that tile can find tiles by title. tile only sees bound children, so
 * the layout in grid must come first. The download tests show PluginDownloadFragment on the
 * operation fragment's own FragmentManager. One checks that back leaves it showing; the other
 * checks that a failure after the main activity saves its state still raises the failure toast.
 */
package com.jalnolin.application.main.v2.operation;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolin.application.AppHost;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.StartupActivity;
import com.jalnolin.application.defect.DefectManagerActivity;
import com.jalnolin.application.main.v2.MainActivity;
import com.jalnolin.plugin.PluginDownloadFragment;
import com.jalnolin.plugin.model.Plugin;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

/**
 * The operation tab's grid shows the user's plugins, the app's own screens among them, each with its icon; a tile
 * opens its screen for a user who holds its permission code and is refused to one who does not.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationFragmentTest {
    private final AppHost mHost = new AppHost();

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        mHost.destroy();
        Backend.stop();
    }

    /**
     * The same depth-first search as in the local inspection test: the first match wins, only
     * added fragments are descended into, and null means the fragment isn't there yet.
     */
    private static OperationFragment operation(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof OperationFragment) {
                return (OperationFragment) fragment;
            }
            OperationFragment inner = fragment.isAdded() ? operation(fragment.getChildFragmentManager().getFragments()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Signs in, opens the operation tab and waits for the plugin tiles (and the add tile) to be laid out. */
    private RecyclerView grid(String phone, int tiles) {
        // Every user signs in with the same password, so the phone number alone selects which
        // seeded user, and therefore which plugin set, is used.
        SignIn.as(phone, "123456");
        mHost.launch(StartupActivity.class);
        MainActivity main = mHost.find(MainActivity.class);
        SignIn.waitFor(() -> ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter() != null);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        SignIn.waitFor(() -> operation(main.getSupportFragmentManager().getFragments()) != null);
        RecyclerView grid = operation(main.getSupportFragmentManager().getFragments()).getView().findViewById(R.id.contentView);
        // The extra item is the add tile, so a user with 16 plugins waits for 17 items. The layout
        // then binds rows in a 1080×2400 frame.
        SignIn.waitFor(() -> grid.getAdapter().getItemCount() == tiles + 1);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 2400);
        return grid;
    }

    /**
     * A linear scan over bound children for a title match. It returns null when no bound tile has
     * that title, including a tile outside the laid-out area.
     */
    private static View tile(RecyclerView grid, String title) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.tv_trans_title);
            if (name != null && title.equals(name.getText().toString())) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theAppsScreensAreTilesWithIconsThatOpenThem() {
        // This user has 16 tiles, of which these 14 app screens must all be present.
        RecyclerView grid = grid("13800000000", 16);
        for (String title : new String[]{"排班表", "签到管理", "设备台账", "缺陷管理", "工单管理", "巡检管理", "故障管理", "电试管理",
                "统计报表", "历史事件", "远程协助", "车辆调度", "工器具检验", "操作票管理"}) {
            assertNotNull(title, tile(grid, title));
        }
        SignIn.waitFor(() -> {
            // The last child is left out of the icon check. Every other bound tile must have a
            // drawable, and the wait repeats until all of them do.
            for (int i = 0; i < grid.getChildCount() - 1; i++) {
                if (((ImageView) grid.getChildAt(i).findViewById(R.id.iv_trans_icon)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });

        tile(grid, "缺陷管理").performClick();
        SignIn.waitFor(() -> {
            // settle runs inside the condition, so each poll lets the start of
            // DefectManagerActivity proceed before the top activity is checked.
            mHost.settle();
            return mHost.top() instanceof DefectManagerActivity;
        });
    }

    @Test
    public void aUserWithoutTheScreensCodeIsRefused() {
        // This user gets 14 tiles, still including the defect tile, but lacks the code to open it.
        RecyclerView grid = grid("13900000000", 14);
        tile(grid, "缺陷管理").performClick();
        // The refusal shows as this toast text. settle afterwards runs any queued start before the
        // null check.
        SignIn.waitFor(() -> "暂未分配权限".equals(ShadowToast.getTextOfLatestToast()));
        mHost.settle();
        assertNull(mHost.find(DefectManagerActivity.class));
    }

    @Test
    public void backLeavesAPluginDownloadRunning() {
        // External storage is reported as mounted for this test only.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        grid("13800000000", 16);
        // The dialog goes on the FragmentManager the operation fragment is attached to, not on its
        // child manager.
        FragmentManager manager = operation(mHost.find(MainActivity.class).getSupportFragmentManager().getFragments()).getFragmentManager();
        Plugin inspect = new Plugin();
        inspect.type = 3;
        inspect.packageName = "com.jalnolin.plugin.inspect";
        inspect.version = "1.0";
        PluginDownloadFragment download = PluginDownloadFragment.newInstance(inspect);
        download.setOnJobCompleteListener(() -> { });
        download.show(manager, "PluginDownLoadFragment");
        // executePendingTransactions makes show take effect now, so getDialog is non-null below.
        manager.executePendingTransactions();
        // The back press goes to the dialog itself, which must still be showing afterwards.
        download.getDialog().onBackPressed();
        assertTrue(download.getDialog().isShowing());
    }

    @Test
    public void aPluginDownloadFailingAfterTheAppIsLeftIsReported() {
        grid("13800000000", 16);
        MainActivity main = mHost.find(MainActivity.class);
        FragmentManager manager = operation(main.getSupportFragmentManager().getFragments()).getFragmentManager();
        Plugin inspect = new Plugin();
        inspect.type = 3;
        inspect.packageName = "com.jalnolin.plugin.inspect";
        // This test uses version 2.0 and sets no completion listener or storage state, unlike the
        // test above.
        inspect.version = "2.0";
        PluginDownloadFragment.newInstance(inspect).show(manager, "PluginDownLoadFragment");
        manager.executePendingTransactions();
        // Calling onSaveInstanceState on the main activity puts it in the state it reaches when
        // the app is left. The failure toast must still appear after that.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, new Bundle());
        SignIn.waitFor(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }}
