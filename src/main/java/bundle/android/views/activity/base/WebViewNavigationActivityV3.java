package bundle.android.views.activity.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.lornenex.psmobile.databinding.V3webnavlayoutBinding;

/**
 * Shows a web page inside the app: extras "url" (the page) and "title" (the action bar title),
 * with back, forward, reload and share buttons and a progress bar while a page loads.
 */
public class WebViewNavigationActivityV3 extends AppCompatActivity {

    private V3webnavlayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = V3webnavlayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(TextUtils.isEmpty(title) ? url : title);
        }

        binding.web.getSettings().setJavaScriptEnabled(true);
        binding.web.getSettings().setDomStorageEnabled(true);
        // Links open in this view rather than in another browser.
        binding.web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                binding.progressBar.setVisibility(View.VISIBLE);
                updateButtons();
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                binding.progressBar.setVisibility(View.GONE);
                updateButtons();
            }
        });
        binding.web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
            }
        });

        binding.backButton.setOnClickListener(v -> binding.web.goBack());
        binding.forwardButton.setOnClickListener(v -> binding.web.goForward());
        binding.refreshButton.setOnClickListener(v -> binding.web.reload());
        binding.shareButton.setOnClickListener(v -> share());
        updateButtons();

        if (!TextUtils.isEmpty(url)) {
            binding.web.loadUrl(url);
        }
    }

    private void updateButtons() {
        binding.backButton.setEnabled(binding.web.canGoBack());
        binding.forwardButton.setEnabled(binding.web.canGoForward());
    }

    private void share() {
        String pageUrl = binding.web.getUrl() != null ? binding.web.getUrl() : getIntent().getStringExtra("url");
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, pageUrl);
        startActivity(Intent.createChooser(send, null));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (binding.web.canGoBack()) {
            binding.web.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
