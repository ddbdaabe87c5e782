/*
 * Launches MainActivity under Robolectric, waits up to 100 × 50 ms = 5 s for the API infos, and
 * idles the main looper so posted work runs. It then prints the toolbar title, the view tree under
 * the screen container and the endpoint URL. Nothing is asserted, so the run passes whenever
 * startup does not throw; if no server answers, the endpoint line ends empty.
 */
package tac.english.portuguese;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host would: launches MainActivity under Robolectric and prints what the
 * home screen holds. Run with the stand-in server up: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 100 && activity.fetchedAuthorization.isEmpty(); i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Toolbar title: \"" + activity.getActionBar().getTitle() + "\"");
        print(activity.findViewById(R.id.screen), "");
        System.out.println("Translate endpoint: " + activity.fetchedApiUrl);
    }

    private static void print(View view, String indent) {
        // Views without an id print none. Any other id is printed by its resource entry name,
        // which throws Resources.NotFoundException for an id that is not a resource.
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        // Children print depth-first, two more spaces of indent per level, so the output mirrors
        // nesting.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
