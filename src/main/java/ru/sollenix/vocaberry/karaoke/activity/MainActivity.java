/*
 * Home screen with a tabbed pager of two song fragments, a search box and an all/favourites
 * toggle. onCreate asks Firebase Dynamic Links for a pending link in the launch intent, binds the
 * views, then builds the pager and settings button and creates Billing. onStart passes
 * billing.start a callback that runs the notification payload read from the current intent. The
 * pager's fragments are saved under class-name keys and looked up again on recreation, so the
 * restored activity reuses the fragment manager's instances.
 */
package ru.sollenix.vocaberry.karaoke.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crash.FirebaseCrash;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import ru.sollenix.vocaberry.billing.Billing;
import ru.sollenix.vocaberry.domain.notif.NotifPayLoad;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.activity.game.GameActivity;
import ru.sollenix.vocaberry.karaoke.adapter.KaraokeViewPagerAdapter;
import ru.sollenix.vocaberry.karaoke.fragments.KaraokeFragment;
import ru.sollenix.vocaberry.karaoke.fragments.MainFragment;
import ru.sollenix.vocaberry.karaoke.fragments.TopFragment;
import ru.sollenix.vocaberry.karaoke.refactored.billing.BillingException;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractorListener;
import ru.sollenix.vocaberry.karaoke.settings.SettingsActivity;
import ru.sollenix.vocaberry.view.main.views.KaraokeViewPager;

public class MainActivity extends ActivityBase implements BillingInteractorListener {
	/**
	 * Page to return to when favourites mode ends; it is recorded just before the pager is forced
	 * to page 1.
	 */
	private int lastSelectedPage;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.viewPager)
	KaraokeViewPager viewPager;
	@BindView(R.id.tabLayout)
	TabLayout tabLayout;
	@BindView(R.id.search)
	EditText search;
	@BindView(R.id.btnSettings)
	LinearLayout btnSettings;
	@BindView(R.id.iconFavouriteBlock)
	ImageView iconFavouriteBlock;
	@BindView(R.id.iconBlockAll)
	ImageView iconBlockAll;
	private KaraokeViewPagerAdapter karaokeViewPagerAdapter;
	private Billing billing;
	/**
	 * True means all-songs mode. Both toggle handlers test it first, so tapping the already active
	 * block does nothing.
	 */
	private boolean allModeEnabled;

	/**
	 * The payload goes in as two extras: "action_id" holds the action id, and the value is stored
	 * under a key equal to that id. For example, action id "a" with value "v" gives extras
	 * action_id = "a" and a = "v".
	 */
	public static void start(Context context, NotifPayLoad npl) {
		Intent starter = new Intent(context, MainActivity.class);
		starter.putExtra("action_id", npl.getActionId());
		starter.putExtra(npl.getActionId(), npl.getValue());
		context.startActivity(starter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The Firebase result arrives later through listeners, so calling this before
		// ButterKnife.bind does not touch unbound views.
		openDeepLink();
		ButterKnife.bind(this);
		allModeEnabled = true;
		lastSelectedPage = 0;
		initViewPager(savedInstanceState);
		initSettings();
		billing = new Billing(this);
	}

	private void openDeepLink() {
		FirebaseDynamicLinks.getInstance()
		                    .getDynamicLink(getIntent())
		                    .addOnSuccessListener(pendingDynamicLinkData -> {
			                    if (pendingDynamicLinkData != null) {
				                    Uri deepLink = pendingDynamicLinkData.getLink();
				                    // getQueryParameter returns null when the link has no songguid
				                    // parameter, and that null is passed on unchanged.
				                    String songGUID = deepLink.getQueryParameter("songguid");
				                    GameActivity.start(this, songGUID);
			                    }
		                    })
		                    .addOnFailureListener(e -> {
			                    FirebaseCrash.report(e);
			                    Toast.makeText(MainActivity.this, R.string.unable_to_open_a_song_by_reference, Toast.LENGTH_SHORT).show();
		                    });
	}

	private void initViewPager(Bundle savedInstanceState) {
		initViewPagerAdapter(savedInstanceState);
		viewPager.setAdapter(karaokeViewPagerAdapter);
		tabLayout.setupWithViewPager(viewPager);
	}

	private void initViewPagerAdapter(Bundle savedInstanceState) {
		karaokeViewPagerAdapter = new KaraokeViewPagerAdapter(getSupportFragmentManager(), this);
		// On a fresh start, new Top and Main fragments are added in that order. On restore, the
		// existing instances are fetched under the same class-name keys onSaveInstanceState
		// writes, so Top stays at index 0 and Main at index 1.
		if (savedInstanceState == null) {
			karaokeViewPagerAdapter.addFragment(TopFragment.newInstance());
			karaokeViewPagerAdapter.addFragment(MainFragment.newInstance());
		} else {
			karaokeViewPagerAdapter.addFragment((KaraokeFragment) getSupportFragmentManager().getFragment(savedInstanceState, TopFragment.class.getName()));
			karaokeViewPagerAdapter.addFragment((KaraokeFragment) getSupportFragmentManager().getFragment(savedInstanceState, MainFragment.class.getName()));
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
	                                final Intent data) {
		// Back from settings: recreate() runs attachBaseContext again, so ActivityBase applies the
		// current language.
		if (requestCode == SettingsActivity.SETTINGS_ACTIVITY_REQUEST_CODE) {
			recreate();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onStart() {
		super.onStart();
		// onCreate already creates billing, so this only builds one when the field is null at this
		// point.
		if (billing == null) {
			billing = new Billing(this);
		}
		// The callback reads getIntent() when it runs, so it acts on the intent current at that
		// moment.
		billing.start(() -> NotifPayLoad.createPayload(getIntent()).action(this, billing));
	}

	@Override
	public void onDestroy() {
		// Stops the Billing instance created in onCreate or onStart before the activity goes away.
		billing.stop();
		super.onDestroy();
	}

	private void initSettings() {
		btnSettings.setOnClickListener(v -> this.startActivityForResult(new Intent(this, SettingsActivity.class), SettingsActivity.SETTINGS_ACTIVITY_REQUEST_CODE));
	}

	/**
	 * AFTER_TEXT_CHANGED fires after every edit, so each keystroke sends the full current text to
	 * the adapter.
	 */
	@OnTextChanged(value = R.id.search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	public void onSearchInputChanged(Editable editable) {
		karaokeViewPagerAdapter.onSearchInputChanged(editable.toString());
	}

	@Override
	public void onBillingError(BillingException billingException) {

	}

	@Override
	public void onSuccessPurchase() {

	}

	/**
	 * Entering favourites mode hides the tabs and remembers the current page. It then jumps to
	 * page 1 without animation and locks swiping, so only that page is shown; the adapter receives
	 * false.
	 */
	@OnClick(2131361935)
	public void onFavouriteBlockClicked() {
		if (allModeEnabled) {
			allModeEnabled = false;
			iconFavouriteBlock.setImageResource(R.drawable.favourite_enabled);
			iconBlockAll.setImageResource(R.drawable.all_songs_disabled);

			tabLayout.setVisibility(View.GONE);
			lastSelectedPage = viewPager.getCurrentItem();
			viewPager.setCurrentItem(1, false); // перемотка
			viewPager.setPagingEnabled(false);

			karaokeViewPagerAdapter.showFavouritesSong(allModeEnabled);
		}
	}

	@OnClick(2131361934)
	public void onAllBlockClicked() {
		if (!allModeEnabled) {
			allModeEnabled = true;

			iconFavouriteBlock.setImageResource(R.drawable.favourite_disabled);
			iconBlockAll.setImageResource(R.drawable.all_songs_enabled);
			tabLayout.setVisibility(View.VISIBLE);
			// Returns to the remembered page. For example, a user on page 0 before switching to
			// favourites lands back on 0, with swiping and tabs restored; the adapter receives
			// true.
			viewPager.setCurrentItem(lastSelectedPage, false); // перемотка
			viewPager.setPagingEnabled(true);
			karaokeViewPagerAdapter.showAllPerformers(allModeEnabled);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Indexes 0 and 1 must match the addFragment order in initViewPagerAdapter, because
		// restore relies on these keys to rebuild the same order.
		getSupportFragmentManager().putFragment(outState, TopFragment.class.getName(), karaokeViewPagerAdapter.getItem(0));
		getSupportFragmentManager().putFragment(outState, MainFragment.class.getName(), karaokeViewPagerAdapter.getItem(1));
	}
}
