/*
 * The launcher activity is looked up through the package manager rather than named, so the example
 * follows whatever the manifest declares. The fixed w360dp-h640dp qualifiers and native graphics
 * mode give the screenshot a set size and real drawing.
 */
package com.privelor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: does the launcher's part under Robolectric (binds MainService as Android would and
 * starts the manifest's MAIN/LAUNCHER activity), prints the texts the window shows and saves it as
 * target/start-screen.png. It answers no dialog. Run: mvn -B test -Dtest=LaunchExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class LaunchExample {

	@Test
	public void launch() throws Exception {
		AppHost.bindWordService();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// get(0) takes the first match and throws when no launcher activity is declared.
		String launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0).get(0).activityInfo.name;
		Activity app = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class),
				main.setClassName(RuntimeEnvironment.getApplication(), launcher)).setup().get();
		// Runs what setup posted, such as the service connection, before the window is read.
		shadowOf(Looper.getMainLooper()).idle();
		View window = app.getWindow().getDecorView();
		System.out.println("Started " + launcher + ", window title: " + app.getTitle());
		printTexts(window);
		// Nothing presses a button, so a licence dialog shown by the start activity is still open
		// here.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Open dialog:");
			printTexts(dialog.getWindow().getDecorView());
		}
		// Sized from the laid-out decor view, so the image covers the whole window.
		Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(shot));
		try (FileOutputStream png = new FileOutputStream(new File("target", "start-screen.png"))) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, png);
		}
	}

	private static void printTexts(View view) {
		// Hidden views are skipped. An empty text falls back to its hint in brackets, which prints
		// as [null] when there is no hint.
		if (view instanceof TextView && view.isShown()) {
			CharSequence text = ((TextView) view).getText();
			System.out.println("  " + (text.length() > 0 ? text : "[" + ((TextView) view).getHint() + "]"));
		}
		if (view instanceof ViewGroup) {
			// Depth first, so texts print in the order of the view tree.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
