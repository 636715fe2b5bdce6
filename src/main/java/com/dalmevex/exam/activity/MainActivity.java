/*
 * Each tab is a fragment created on first selection and then kept. Switching hides the current
 * fragment and shows or adds the chosen one in one transaction, so every tab keeps its state.
 * TABS, the fragments array and newTab share one index order. While it exists, the activity also
 * listens on EventBus for refresh_exam.
 */
package com.dalmevex.exam.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalmevex.exam.R;
import com.dalmevex.exam.fragment.LearnFragemnt;
import com.dalmevex.exam.fragment.MainLearningFragment;
import com.dalmevex.exam.fragment.MineFragemnt;
import com.dalmevex.exam.fragment.NewsFragemnt;
import com.dalmevex.exam.fragment.NotificationFragemnt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.ValueHolder;
import butterknife.BindView;
import butterknife.ButterKnife;
import statusbar.StatusBarUtils;

/**
 * The main screen: main_button switches the home, learn, news, notices and mine tabs. The
 * extra "selected_tab" counts from 1 (home, the default); "guest_mode" marks a visitor without an
 * account. On "refresh_exam" the home tab reloads its hot exams.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Index i here is index i in fragments and case i in newTab; reordering one means reordering
     * all three.
     */
    private static final int[] TABS = {R.id.tab_home, R.id.tab_learn, R.id.tab_news, R.id.tab_notice, R.id.tab_mine};

    @BindView(R.id.main_button)
    RadioGroup main_button;

    private final Fragment[] fragments = new Fragment[TABS.length];
    /**
     * The fragment currently visible; null until the first tab is shown.
     */
    private Fragment shown;
    private boolean guestMode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        guestMode = getIntent().getBooleanExtra("guest_mode", false);
        // Set before the initial check below, so that check creates the first tab through this
        // listener.
        main_button.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TABS.length; i++) {
                if (TABS[i] == checkedId) {
                    showTab(i);
                }
            }
        });
        int tab = getIntent().getIntExtra("selected_tab", 1);
        // Out-of-range values fall back to home: selected_tab 3 checks tab_news (index 2), while 0
        // or 7 checks tab_home.
        main_button.check(TABS[tab >= 1 && tab <= TABS.length ? tab - 1 : 0]);
        // Registered for refresh_exam, which SignUpActivity posts after a payment.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; otherwise the default EventBus would keep a
        // reference to this activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshExam(ValueHolder holder) {
        // Ignored until the home tab has been created; index 0 always holds a MainLearningFragment
        // from newTab.
        if ("refresh_exam".equals(holder.getValue()) && fragments[0] != null) {
            // Reloads hot exams for major types 0, 1 and 2.
            for (int majorType = 0; majorType <= 2; majorType++) {
                ((MainLearningFragment) fragments[0]).loadHotExams(majorType);
            }
        }
    }

    public boolean isGuestMode() {
        return guestMode;
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The first call has nothing to hide.
        if (shown != null) {
            transaction.hide(shown);
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.main_container, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        shown = fragments[index];
        // commit() is applied asynchronously; the chosen fragment becomes visible on a later
        // main-thread pass.
        transaction.commit();
    }

    private static Fragment newTab(int index) {
        switch (index) {
            case 1:
                return new LearnFragemnt();
            case 2:
                return new NewsFragemnt();
            case 3:
                return new NotificationFragemnt();
            case 4:
                return new MineFragemnt();
            default:
                return new MainLearningFragment();
        }
    }
}
