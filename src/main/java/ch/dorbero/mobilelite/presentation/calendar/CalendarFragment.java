/*
 * Hosts the calendar screen: a row of day tabs above a RecyclerView of header and article rows,
 * plus an error widget and a cached-data alert. CalendarPresenter is injected in onCreate,
 * attached as the view at the end of onViewCreated and detached in onDestroyView, and it pushes
 * data in through updateItems, updateHeaders, showContent and showError. Tabs and list stay in
 * step in both directions: tapping a tab scrolls its header to the top, and vertical scrolling
 * checks the tab for the section of the first visible row, using
 * CalendarAdapter.getHeaderPosition.
 */
package ch.dorbero.mobilelite.presentation.calendar;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import autodagger.AutoInjector;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.presentation.MainNavigationActivity;
import ch.dorbero.mobilelite.presentation.MainNavigationActivityComponent;
import ch.dorbero.mobilelite.presentation.calendar.model.CalendarItemUiModel;
import ch.dorbero.mobilelite.presentation.calendar.model.HeaderItemUiModel;
import ch.dorbero.mobilelite.presentation.common.CacheAlertWidget;
import ch.dorbero.mobilelite.presentation.common.DividerItemDecoration;
import ch.dorbero.mobilelite.presentation.common.EmptyWidget;
import ch.dorbero.mobilelite.presentation.common.IndicatorFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AutoInjector(MainNavigationActivity.class)
public class CalendarFragment extends IndicatorFragment implements CalendarView {

    private ViewGroup mCalendarDaysContainer;
    private RecyclerView mRecyclerView;
    private CalendarAdapter mCalendarAdapter;

    /**
     * Ordinal of the checked day tab; it is also the Integer tag of that tab view, which the tab
     * click handler uses to find it.
     */
    private int mCurrentIndexSelected = 0;
    /**
     * Tab views in header order, so the list index equals the tab's tag and header ordinal.
     */
    private List<CheckedTextView> mCheckedTextViews = new ArrayList<>();

    private View mContentContainer;
    private EmptyWidget mEmptyWidget;
    private CacheAlertWidget mCacheWidget;
    private LayoutInflater mLayoutInflater;

    private LinearLayoutManager mLinearLayoutManager;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Device flags are read once in onCreate; they choose between the grid and linear layout
     * manager and the grid column count.
     */
    private boolean mIsTablet;
    private boolean mIs7Inches;
    private boolean mIsPortrait;

    @Inject
    CalendarPresenter mPresenter;

    public static CalendarFragment newInstance() {
        return new CalendarFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutInflater = LayoutInflater.from(getContext());
        mIsTablet = getResources().getBoolean(R.bool.is_tablet);
        mIs7Inches = getResources().getBoolean(R.bool.is_7_inches);
        mIsPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Injection must happen here, before onViewCreated, because the method reference
        // mPresenter::onArticleClicked reads mPresenter when it is created and would fail on null.
        getComponent(MainNavigationActivityComponent.class).inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.calendar_rv);
        mCalendarDaysContainer = (ViewGroup) view.findViewById(R.id.calendar_days);
        mCalendarAdapter = new CalendarAdapter();
        mCalendarAdapter.setListener(mPresenter::onArticleClicked);

        if (mIsTablet) {
            // Tablets get 3 columns in portrait unless they are 7-inch ones, and 2 columns
            // otherwise; for example a 7-inch tablet in portrait gets 2, a larger tablet in
            // portrait gets 3.
            int span = mIsPortrait && !mIs7Inches ? 3 : 2;
            mGridLayoutManager = new CalendarGridLayoutManager(getContext(), span);
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // A header row spans the full width, so each day starts on its own line;
                    // article rows take one cell. The bound check keeps getItemViewType from
                    // indexing past the list.
                    if (i < mCalendarAdapter.getItemCount()) {
                        if (mCalendarAdapter.getItemViewType(i) == CalendarAdapter.HEADER_TYPE) {
                            return span;
                        }
                    }
                    return 1;
                }
            });
            mRecyclerView.setLayoutManager(mGridLayoutManager);
        } else {
            mLinearLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
        }
        mRecyclerView.setAdapter(mCalendarAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider));
        mRecyclerView.addOnScrollListener(new CustomScrollListener());
        mContentContainer = view.findViewById(R.id.calendar_content);
        mEmptyWidget = (EmptyWidget) view.findViewById(R.id.calendar_empty);
        mEmptyWidget.setListener(() -> mPresenter.loadData());
        mEmptyWidget.setVisibility(View.GONE);
        mCacheWidget = (CacheAlertWidget) view.findViewById(R.id.calendar_cache);
        mCacheWidget.setListener(() -> mPresenter.loadData());
        mCacheWidget.setVisibility(View.GONE);

        // Attached last, so anything the presenter calls right away finds the adapter, widgets and
        // layout manager already set up.
        mPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // Detaching before the view is torn down stops the presenter from calling into views that
        // are being destroyed.
        mPresenter.detachView();
        super.onDestroyView();
    }

    // Public API
    @Override
    public void updateItems(List<CalendarItemUiModel> items) {
        mCalendarAdapter.updateItems(items);
    }

    @Override
    public void updateHeaders(List<HeaderItemUiModel> headers) {
        // The tabs are rebuilt from scratch. If the list gets shorter than mCurrentIndexSelected,
        // the first tab is checked.
        mCalendarDaysContainer.removeAllViews();
        mCheckedTextViews.clear();
        if (mCurrentIndexSelected >= headers.size()) mCurrentIndexSelected = 0;

        int index = 0;
        for (final HeaderItemUiModel header : headers) {
            final int headerIndex = index;
            final CheckedTextView dayHeader = (CheckedTextView) mLayoutInflater.inflate(R.layout.item_calendar_day, mCalendarDaysContainer, false);
            dayHeader.setText(header.getDayText(getContext()));
            mCheckedTextViews.add(dayHeader);
            if (index == mCurrentIndexSelected) {
                dayHeader.setChecked(true);
            }
            dayHeader.setOnClickListener(view -> {
                // Tabs are tagged with their Integer index, so findViewWithTag matches the
                // autoboxed mCurrentIndexSelected by equality.
                CheckedTextView currentClickedCheckedTextView = (CheckedTextView) mCalendarDaysContainer.findViewWithTag(mCurrentIndexSelected);
                currentClickedCheckedTextView.setChecked(false);
                mCurrentIndexSelected = headerIndex;
                dayHeader.setChecked(true);
                if(mIsTablet) {
                    // Offset 0 puts the day's header row at the very top of the list; which
                    // manager is used follows the choice made in onViewCreated.
                    mGridLayoutManager.scrollToPositionWithOffset(mCalendarAdapter.getPosition(header), 0);
                } else {
                    mLinearLayoutManager.scrollToPositionWithOffset(mCalendarAdapter.getPosition(header), 0);
                }
            });
            dayHeader.setTag(index);
            mCalendarDaysContainer.addView(dayHeader);
            index++;
        }
    }

    @Override
    public void showError() {
        // Error state hides the content container and shows EmptyWidget, whose retry action
        // reloads through the presenter.
        mContentContainer.setVisibility(View.GONE);
        mEmptyWidget.setVisibility(View.VISIBLE);
        mCacheWidget.setVisibility(View.GONE);
    }

    @Override
    public void showContent(boolean showCacheWidget) {
        mContentContainer.setVisibility(View.VISIBLE);
        mEmptyWidget.setVisibility(View.GONE);
        // The cache alert shows only when the presenter says the content shown came from cache.
        mCacheWidget.setVisibility(showCacheWidget ? View.VISIBLE : View.GONE);
    }

    private void setCurrentIndexSelected(int index) {
        // Changes the selection only when both the old and the new index are inside the tab list;
        // otherwise the call does nothing.
        if (mCheckedTextViews.size() > mCurrentIndexSelected && mCheckedTextViews.size() > index) {
            mCheckedTextViews.get(mCurrentIndexSelected).setChecked(false);
            mCurrentIndexSelected = index;
            mCheckedTextViews.get(mCurrentIndexSelected).setChecked(true);
        }
    }

    /**
     * GridLayoutManager is a subclass of LinearLayoutManager, so the check below covers both
     * managers set in onViewCreated. findFirstVisibleItemPosition returns -1 when nothing is
     * shown, which getHeaderPosition turns into 0.
     */
    private void updateDayHeader(RecyclerView recyclerView) {
        if(recyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if(layoutManager == null) return;
        int firstPosition = 0;
        if(layoutManager instanceof LinearLayoutManager) {
            firstPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        setCurrentIndexSelected(mCalendarAdapter.getHeaderPosition(firstPosition));
    }

    // IndicatorFragment Overrides
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calendar;
    }

    /**
     * Logs scroll states to standard output. Only vertical movement updates the checked day tab.
     */
    private class CustomScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    System.out.println("The RecyclerView is not scrolling");
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    System.out.println("Scrolling now");
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    System.out.println("Scroll Settling");
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx > 0) {
                System.out.println("Scrolled Right");
            } else if (dx < 0) {
                System.out.println("Scrolled Left");
            } else {
                System.out.println("No Horizontal Scrolled");
            }

            if (dy > 0) {
                System.out.println("Scrolled Downwards");
                // Each downward or upward step rechecks the tab; for example with rows [H, A, H,
                // A], scrolling row 3 to the top selects the second tab.
                updateDayHeader(recyclerView);
            } else if (dy < 0) {
                System.out.println("Scrolled Upwards");
                updateDayHeader(recyclerView);
            } else {
                System.out.println("No Vertical Scrolled");
            }

        }
    }

}
