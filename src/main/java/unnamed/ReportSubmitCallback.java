/*
 * Sends a video report when OK is tapped in the report dialog and shows the server's reply as a
 * toast. One object acts as both the dialog callback and the Retrofit callback, so the reply comes
 * back to this same instance through enqueue(this).
 */
package unnamed;

import android.widget.EditText;
import android.widget.RadioGroup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hi.statuscreations.R;
import com.hi.statuscreations.videodetails.VideoDetailsActivity;

/**
 * OK of the report dialog: sends the checked reason (the radio id indexes R.array.report) and the
 * message for the shown video, then shows the server's answer. With no reason checked nothing is
 * sent.
 */
public class ReportSubmitCallback implements MaterialDialog.SingleButtonCallback, Callback<RequestResult> {

    public final VideoDetailsMenuListener listener;
    public final RadioGroup radioGroup;
    public final EditText message;

    public ReportSubmitCallback(VideoDetailsMenuListener listener, RadioGroup radioGroup, EditText message) {
        this.listener = listener;
        this.radioGroup = radioGroup;
        this.message = message;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        VideoDetailsActivity activity = listener.activity;
        int reason = radioGroup.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when nothing is checked, so the user is prompted
        // instead.
        if (reason < 0) {
            activity.showToast("Please choose a reason");
            return;
        }
        String[] reasons = activity.getResources().getStringArray(R.array.report);
        // The id of the video shown on the screen is used; an empty message field goes out as an
        // empty string.
        activity.apiService.reportVideo(new ReportRequest(activity.item.getId(), reasons[reason],
                message.getText().toString())).enqueue(this);
    }

    @Override
    public void onResponse(Call<RequestResult> call, Response<RequestResult> response) {
        // The server's message is shown whether or not it reports success; a null body shows the
        // generic error.
        listener.activity.showToast(response.body() != null ? response.body().getMessage()
                : listener.activity.getString(R.string.something_went_wrong));
    }

    @Override
    public void onFailure(Call<RequestResult> call, Throwable throwable) {
        listener.activity.showToast(R.string.error_network_client_error);
    }
}
