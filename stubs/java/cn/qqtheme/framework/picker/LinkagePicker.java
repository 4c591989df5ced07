/*
 * Stand-in for cn.qqtheme.framework.picker.LinkagePicker (AndroidPicker/WheelPicker 1.5.6, not
 * served by any registry here): a small stand-in with only the members this app calls.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

/**
 * Two or three linked wheels: the second wheel's items depend on the first's selection and the
 * third's on both (from the {@link DataProvider}). Each change is reported to the
 * {@link OnWheelLinkageListener} with the three selected indexes.
 */
public class LinkagePicker extends WheelPicker {

    public interface DataProvider {
        @NonNull
        List<String> provideFirstData();

        @NonNull
        List<String> provideSecondData(int firstIndex);

        @Nullable
        List<String> provideThirdData(int firstIndex, int secondIndex);

        boolean isOnlyTwo();
    }

    public interface OnWheelLinkageListener {
        void onLinkage(int firstIndex, int secondIndex, int thirdIndex);
    }

    private final DataProvider provider;
    private String firstLabel = "";
    private String secondLabel = "";
    private String thirdLabel = "";
    private int labelTextColor = 0xFF0288CE;
    private int selectedFirstIndex;
    private int selectedSecondIndex;
    private int selectedThirdIndex;
    private WheelView firstView;
    private WheelView secondView;
    private WheelView thirdView;
    private OnWheelLinkageListener onWheelLinkageListener;

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        this.provider = provider;
    }

    public void setLabel(String firstLabel, String secondLabel, String thirdLabel) {
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    public void setLabelTextColor(int color) {
        this.labelTextColor = color;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        setSelectedIndex(firstIndex, secondIndex, 0);
    }

    public void setSelectedIndex(int firstIndex, int secondIndex, int thirdIndex) {
        selectedFirstIndex = firstIndex;
        selectedSecondIndex = secondIndex;
        selectedThirdIndex = thirdIndex;
        if (firstView != null) {
            firstView.setSelectedIndex(firstIndex);
            secondView.setItems(provider.provideSecondData(firstIndex), secondIndex);
            if (thirdView != null) {
                thirdView.setItems(provider.provideThirdData(firstIndex, secondIndex), thirdIndex);
            }
        }
    }

    public void setOnWheelLinkageListener(OnWheelLinkageListener listener) {
        onWheelLinkageListener = listener;
    }

    private void addLabel(LinearLayout layout, String text) {
        if (text == null || text.length() == 0) {
            return;
        }
        TextView label = new TextView(activity);
        label.setText(text);
        label.setTextColor(labelTextColor);
        label.setTextSize(textSize);
        layout.addView(label);
    }

    private void linkage() {
        if (onWheelLinkageListener != null) {
            onWheelLinkageListener.onLinkage(selectedFirstIndex, selectedSecondIndex, selectedThirdIndex);
        }
    }

    /**
     * Callers get the selection only through the linkage listener, because this stub does not
     * override onSubmit and the confirm button just closes the dialog; the library's LinkagePicker
     * passes the picked items to its pick listener on confirm.
     */
    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        firstView = createWheelView();
        firstView.setItems(provider.provideFirstData(), selectedFirstIndex);
        layout.addView(firstView, wheelParams());
        addLabel(layout, firstLabel);

        secondView = createWheelView();
        secondView.setItems(provider.provideSecondData(selectedFirstIndex), selectedSecondIndex);
        layout.addView(secondView, wheelParams());
        addLabel(layout, secondLabel);

        if (!provider.isOnlyTwo()) {
            thirdView = createWheelView();
            thirdView.setItems(provider.provideThirdData(selectedFirstIndex, selectedSecondIndex), selectedThirdIndex);
            layout.addView(thirdView, wheelParams());
            addLabel(layout, thirdLabel);
        }

        firstView.setOnItemSelectListener(index -> {
            selectedFirstIndex = index;
            selectedSecondIndex = 0;
            selectedThirdIndex = 0;
            secondView.setItems(provider.provideSecondData(index), 0);
            if (thirdView != null) {
                thirdView.setItems(provider.provideThirdData(index, 0), 0);
            }
            linkage();
        });
        secondView.setOnItemSelectListener(index -> {
            selectedSecondIndex = index;
            selectedThirdIndex = 0;
            if (thirdView != null) {
                thirdView.setItems(provider.provideThirdData(selectedFirstIndex, index), 0);
            }
            linkage();
        });
        if (thirdView != null) {
            thirdView.setOnItemSelectListener(index -> {
                selectedThirdIndex = index;
                linkage();
            });
        }
        return layout;
    }
}
