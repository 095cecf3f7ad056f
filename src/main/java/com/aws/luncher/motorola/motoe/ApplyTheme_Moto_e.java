/*
 * Presents a grid of launchers and applies this app's theme to the one the user taps. onCreate
 * shows an instruction alert and fills the grid. It then installs a click listener that maps grid
 * positions 0 to 5 to launcher descriptors from PkApplyLauncher and asks
 * PkApplyLauncher.applyLauncher to apply the theme named by this package. When that call returns
 * false, the shared alertBuilder is reused to offer that launcher's store page. Both the back
 * button and the system back key return to MainAcitivty_Moto_e and finish this screen, and the
 * options menu can show a privacy dialog whose HTML comes from a UTF-16 asset.
 */
package com.aws.luncher.motorola.motoe;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aws.luncher.motorola.motoe.adapter.ApplyThemeAdapter_Moto_e;
import com.aws.luncher.motorola.motoe.library.Launcher;
import com.aws.luncher.motorola.motoe.library.PkApplyLauncher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;

public class ApplyTheme_Moto_e extends Activity{
	private final Context mContext = this;
	/**
	 * Holds the result of the most recent applyLauncher call; false means the chosen launcher was
	 * not applied and triggers the install prompt.
	 */
	private Boolean luncher_present = false;
	/**
	 * One builder serves the opening alert and every install prompt, so settings from an earlier
	 * dialog stay on it. Each prompt therefore sets its own title, message, icon and both buttons
	 * before show(), while the cancelable flag set in onCreate carries over.
	 */
	private AlertDialog.Builder alertBuilder;
	/**
	 * The launcher descriptors live in fields so the anonymous Yes listeners can pass the same
	 * descriptor to launchPlayStore when the user confirms.
	 */
	private Launcher adwLauncher;
	private Launcher apexLauncher;
	private Launcher novaLauncher;
	private Launcher smartLauncher;
	private Launcher aviateLauncher;
	private Launcher nextLauncherLite;
	private GridView gridView;
	Context mcContext;
	PackageManager pm;
	private WebView mWebview;
	

	LinearLayout linearalayout;

	List<Launcher> allLauncher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apply_theme_layout_moto_e_new);
		mcContext=this;

		gridView = findViewById(R.id.gridView1);
		linearalayout = findViewById(R.id.layad);

		clickListener();

		pm = getPackageManager();

		// The intro alert is built and shown before the grid is set up, so it appears every time
		// this activity is created.
		alertBuilder = new AlertDialog.Builder(mContext);
		alertBuilder.setTitle("Alert !")
				.setIcon(R.mipmap.icon)
				.setMessage("To apply theme, choose cne Of the following launchers.")
				.setCancelable(true)
				.setNegativeButton(R.string.dialogue_OK, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		AlertDialog alert = alertBuilder.create();
		alert.show();

		// The listener below ties positions 0 to 5 to fixed launchers, so changing the adapter's
		// cell order changes which launcher each cell applies.
		gridView.setAdapter(new ApplyThemeAdapter_Moto_e(this));

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
									int position, long id) {
				// Each branch fetches its descriptor and tries to apply the theme, passing
				// getPackageName() as the theme package. Only on a false result does it show a
				// prompt whose Yes button opens that launcher's store page and whose No button
				// just closes.
				if (position == 0) {
					apexLauncher = PkApplyLauncher.getApexLauncher();
					luncher_present = PkApplyLauncher.applyLauncher(apexLauncher, ApplyTheme_Moto_e.this, getPackageName());
					if (!luncher_present) {
						// Builder.show() creates a fresh dialog from the builder's current
						// settings on every call, so the earlier intro dialog is not reused.
						alertBuilder
								.setTitle("Launcher not installed")
								.setMessage(
										"You have to install Apex launcher from Google play in order to apply this theme. "
												+ "Do you want to install Apex Launcher from Play Store ?")
								.setIcon(R.mipmap.icon)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												PkApplyLauncher.launchPlayStore(
														apexLauncher,
														ApplyTheme_Moto_e.this);
											}
										}).setNegativeButton("No", null).show();
					}
				} else if (position == 1) {

					novaLauncher = PkApplyLauncher.getNovaLauncher();
					luncher_present = PkApplyLauncher.applyLauncher(
							novaLauncher, ApplyTheme_Moto_e.this, getPackageName());

					if (!luncher_present) {
						alertBuilder
								.setTitle("Launcher not installed")
								.setMessage(
										"You have to install Nova launcher from Google play in order to apply this theme."
												+ " Do you want to install Nova Launcher from Play Store ?")
								.setIcon(R.mipmap.icon)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												PkApplyLauncher.launchPlayStore(
														novaLauncher,
														ApplyTheme_Moto_e.this);
											}
										}).setNegativeButton("No", null).show();
					}
				} else if (position == 2) {
					adwLauncher = PkApplyLauncher.getAdwLauncher();
					luncher_present = PkApplyLauncher.applyLauncher(adwLauncher, ApplyTheme_Moto_e.this, getPackageName());
					if (!luncher_present) {
						alertBuilder
								.setTitle("Launcher not installed")

								.setMessage(
										"You have to install AWD launcher from Google play in order to apply this theme. "
												+ "Do you want to install AWD Launcher from Play Store ?")
								.setIcon(R.mipmap.icon)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												PkApplyLauncher.launchPlayStore(
														adwLauncher,
														ApplyTheme_Moto_e.this);
											}
										}).setNegativeButton("No", null).show();
					}
				}

				else if (position == 3) {
					smartLauncher = PkApplyLauncher.getSmartLauncher();
					luncher_present = PkApplyLauncher.applyLauncher(
							smartLauncher, ApplyTheme_Moto_e.this, getPackageName());
					if (!luncher_present) {
						alertBuilder
								.setTitle("Launcher not installed")
								.setMessage(
										"You have to install Smart launcher from Google play in order to apply this theme. "
												+ "Do you want to install Smart Launcher from Play Store ?")
								.setIcon(R.mipmap.icon)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												PkApplyLauncher.launchPlayStore(
														smartLauncher,
														ApplyTheme_Moto_e.this);
											}
										}).setNegativeButton("No", null).show();
					}
				}

				else if (position == 4) {
					aviateLauncher = PkApplyLauncher.getAviateLauncher();
					luncher_present = PkApplyLauncher.applyLauncher(
							aviateLauncher, ApplyTheme_Moto_e.this, getPackageName());
					if (!luncher_present) {
						alertBuilder
								.setTitle("Launcher not installed")
								.setMessage(
										"You have to install Avaite launcher from Google play in order to apply this theme. "
												+ "Do you want to install Avaite Launcher from Play Store ?")
								.setIcon(R.mipmap.icon)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												PkApplyLauncher.launchPlayStore(
														aviateLauncher,
														ApplyTheme_Moto_e.this);
											}
										}).setNegativeButton("No", null).show();
					}
				} else if (position == 5) {
					nextLauncherLite = PkApplyLauncher.getNextLauncherLite();
					luncher_present = PkApplyLauncher.applyLauncher(
							nextLauncherLite, ApplyTheme_Moto_e.this, getPackageName());
					if (!luncher_present) {
						alertBuilder
								.setTitle("Launcher not installed")
								.setMessage(
										"You have to install Next launcher from Google play in order to apply this theme. "
												+ "Do you want to install Next Launcher from Play Store ?")
								.setIcon(R.mipmap.icon)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												PkApplyLauncher.launchPlayStore(
														nextLauncherLite,
														ApplyTheme_Moto_e.this);
											}
										}).setNegativeButton("No", null).show();
					}
				} else {
					alertBuilder
							.setTitle("Alert")
							.setMessage("Would You Like To Install This Launcher?")
							.setIcon(R.mipmap.icon)
							.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int id) {
											startActivity(new Intent(
													Intent.ACTION_VIEW,
													Uri.parse("market://details?id=com.gau.go.launcherex.MyThemes.mythemeaction")));
										}
									}).setNegativeButton("No", null).show();
				}

			}

		});

	}

	private void clickListener() {
		// Navigates the same way as onBackPressed: it starts the main screen and finishes this
		// one, so this activity does not stay behind it.
		findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getBaseContext(), MainAcitivty_Moto_e.class));
				finish();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the Privacy item is handled here; other items go to the framework default.
		switch (item.getItemId()) {
			case R.id.Privacy:
				showpolicy();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(getBaseContext(), MainAcitivty_Moto_e.class));
		finish();
	}

	void showpolicy()
	{
		try {

			// A title-less, cancelable dialog using the platform light minimum-width dialog theme
			// hosts the policy text.
			final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.privacypolicy_moto_e_new);
			dialog.setCancelable(true);
			Button gotItBtn=dialog.findViewById(R.id.gotIt);
			TextView tv=dialog.findViewById(R.id.textView);
			// readFromAssets runs before show(), so if the asset cannot be read the IOException
			// jumps to the catch. The dialog is then never displayed and only a stack trace is
			// printed.
			tv.setText(Html.fromHtml(readFromAssets(this,"html.txt")));
			gotItBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.cancel();
				}
			});
			dialog.show();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	/**
	 * Reads an entire asset as text decoded with the UTF-16 charset, which picks endianness from a
	 * byte-order mark and assumes big-endian without one. The asset must be stored that way for
	 * its characters to decode correctly.
	 */
	public static String readFromAssets(Context context,String filename) throws IOException
	{
		BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(filename), Charset.forName("UTF-16")));
		// read the whole asset, joining lines without separators
		StringBuilder sb = new StringBuilder();
		// readLine strips line terminators, so asset lines "<p>a</p>" and "<p>b</p>" come back as
		// "<p>a</p><p>b</p>"; an empty asset returns "".
		String mLine = reader.readLine();
		while (mLine != null) {
			sb.append(mLine);
			mLine = reader.readLine();
		}
		reader.close();
		return sb.toString();
	}

}
