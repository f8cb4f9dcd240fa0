package ch.dorbero.mobilelite.presentation.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ch.dorbero.mobilelite.R;

/**
 * Vertical compound view that inflates a search field, a clear icon, a search button and a
 * dismissible error bar. A query reaches the listener either from the button or from the
 * keyboard's search action. The clear icon is visible only while the field has text, and both the
 * clear icon and the button hide the error bar. While it is being built, the view focuses the
 * field and forces the soft keyboard open.
 */
public class SearchBarView extends LinearLayout {
    private EditText mEditField;
    private ImageView mClearTextBtn;
    private Button mSearchBtn;
    /**
     * Called on each search with the field's current text, so it must be set before the user can
     * search.
     */
    private SearchBarListener mListener;
    private ImageView mCloseErrorBtn;
    private RelativeLayout mErrorContainer;
    private TextView mTitleText;

    public SearchBarView(Context context) {
        super(context);

        init(context);
    }

    public SearchBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public SearchBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * All three constructors call this, so the view is set up the same way whether it is created
     * in code or from XML.
     */
    private void init(Context context) {
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout, and root refers to this view.
        View root = View.inflate(context, R.layout.view_search_bar, this);

        setOrientation(VERTICAL);

        mErrorContainer = (RelativeLayout) root.findViewById(R.id.error_container);
        mTitleText = (TextView) root.findViewById(R.id.search_error_text);
        // The cast relies on the error text sitting inside a RelativeLayout in the inflated
        // layout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTitleText.getLayoutParams();
        // The boolean resource picks the rule: centered on tablets, aligned to the start edge
        // otherwise.
        layoutParams.addRule(context.getResources().getBoolean(R.bool.is_tablet)
                ? RelativeLayout.CENTER_HORIZONTAL : RelativeLayout.ALIGN_PARENT_START);
        mTitleText.setLayoutParams(layoutParams);
        mCloseErrorBtn = (ImageView) root.findViewById(R.id.close_error);
        mCloseErrorBtn.setOnClickListener(v -> showError(false));
        // The error bar starts hidden, and the close icon wired just above hides it again after it
        // has been shown.
        showError(false);
        mEditField = (EditText) root.findViewById(R.id.search_field);
        mClearTextBtn = (ImageView) root.findViewById(R.id.search_clean);
        mSearchBtn = (Button) root.findViewById(R.id.search_button);

        mEditField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including setQueryText(null). Text "" hides the icon
                // (GONE), and text "a" shows it.
                mClearTextBtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        mEditField.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed. Other editor actions return false so they get
            // default handling. Unlike the button, this path leaves the error bar as it is.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mListener.onSearchClick(v.getText().toString());
                return true;
            }

            return false;
        });

        mClearTextBtn.setOnClickListener(v -> {
            showError(false);
            // Clearing the text also triggers afterTextChanged, which hides the clear icon.
            setQueryText(null);
        });

        mSearchBtn.setOnClickListener(v -> {
            showError(false);

            mListener.onSearchClick(mEditField.getText().toString());
        });

        mEditField.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard open so the user can type straight into the focused field.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
    }

    public void showError(boolean show) {
        mErrorContainer.setVisibility(show ? VISIBLE : GONE);
    }

    public void setQueryText(@Nullable String query) {
        mEditField.setText(query);
    }

    public void setSearchBarListener(@NonNull SearchBarListener listener) {
        mListener = listener;
    }

    public interface SearchBarListener {
        void onSearchClick(@Nullable String value);
    }
}
