/*
 * Builds the view for a security dialog. The view carries an underlined privacy-policy label, and
 * tapping the label opens WebActivity to show the policy page.
 */
package com.fenledor.skins.for_.minecraft.girls.utils;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.fenledor.skins.for_.minecraft.girls.R;
import com.fenledor.skins.for_.minecraft.girls.activities.WebActivity;

public class SecurityDialog {
    public static View getView(final Context context) {
        // Inflated with no parent, so the caller must attach the returned view itself.
        View view = View.inflate(context, R.layout.security_dialog, null);

        TextView privacyPolicyText = view.findViewById(R.id.privacy_policy_text);
        SpannableString contentPrivacyPolicy = new SpannableString(view.getResources().getString(R.string.settings_privacy_policy_name));
        // The underline spans the whole label, from index 0 to its length, with flag 0 for default
        // span behaviour.
        contentPrivacyPolicy.setSpan(new UnderlineSpan(), 0, contentPrivacyPolicy.length(), 0);
        privacyPolicyText.setText(contentPrivacyPolicy);
        privacyPolicyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(context, WebActivity.class);
                // WebActivity receives the "type" extra with the value "private" from this link.
                browserIntent.putExtra("type", "private");
                context.startActivity(browserIntent);
            }
        });

        return view;
    }
}
