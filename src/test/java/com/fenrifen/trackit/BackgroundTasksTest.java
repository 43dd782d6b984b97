/*
 * Checks BgTaskModule's start, stop, status and activation calls through AppExampleTest.call, the
 * path from a delivered fix to a stored location, and BgLocationTask's job run. Each test first
 * launches a fresh app in startApp, so the task state starts with neither task active.
 */
package com.fenrifen.trackit;

import static com.fenrifen.trackit.AppExampleTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.facebook.react.bridge.ReactContext;
import com.fenrifen.trackit.tasks.BgLocationTask;
import com.fenrifen.trackit.tasks.BgUpdateTask;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowJobService;

/** Job 13: BgTaskModule, as JavaScript calls it, and the two tasks' own runs. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTasksTest {
  /**
   * checkStatus resolves a map from task name to active flag; these are its printed forms for
   * neither task and for both.
   */
  private static final String NONE_ACTIVE = "resolve {\"BgLocationTask\":false,\"BgUpdateTask\":false}";
  private static final String BOTH_ACTIVE = "resolve {\"BgLocationTask\":true,\"BgUpdateTask\":true}";
  private ReactContext context;

  @Before
  public void startApp() throws Exception {
    context = AppExampleTest.startApp();
  }

  private String js(String method) throws Exception {
    return call(context, method, "[]").toString();
  }

  @Test
  public void startAndStop() throws Exception {
    assertEquals(NONE_ACTIVE, js("BgTaskModule.checkStatus"));
    assertEquals("resolve true", js("BgTaskModule.startBgTasks"));
    assertEquals(BOTH_ACTIVE, js("BgTaskModule.checkStatus"));
    assertEquals("resolve true", js("BgTaskModule.stopBgTasks"));
    assertEquals(NONE_ACTIVE, js("BgTaskModule.checkStatus"));
  }

  @Test
  public void checkAndActivateStartsOnlyTheInactiveTask() throws Exception {
    // Only BgUpdateTask is started directly, so checkAndActivate has to start BgLocationTask by
    // itself for both to show as active.
    BgUpdateTask.start(context);
    assertEquals("resolve null", js("BgTaskModule.checkAndActivate"));
    assertEquals(BOTH_ACTIVE, js("BgTaskModule.checkStatus"));
  }

  @Test
  public void deliveredLocationIsStored() throws Exception {
    // Before startBgTasks no PendingIntent exists, so the fix is not delivered and nothing is
    // stored.
    assertEquals("BgUpdateTask is not active", AppExampleTest.deliverLocation(new JSONArray("[1, 2, 3]")));
    js("BgTaskModule.startBgTasks");
    assertEquals("delivered", AppExampleTest.deliverLocation(new JSONArray("[52.5, 13.25, 8]")));
    String stored = js("DataModule.getStoredVLocations");
    // The id is the delivery time in milliseconds, so only its digits are matched; accuracy 8
    // prints as 8.
    assertTrue(stored, stored.matches("resolve \\[\\[\"\\d+\",52.5,13.25,8,\"fused\"]]"));
  }

  @Test
  public void locationJobFinishesWhenTheFetchFinishes() throws Exception {
    BgLocationTask task = Robolectric.buildService(BgLocationTask.class).create().get();
    ShadowJobService job = shadowOf(task);
    // true means the job keeps working after onStartJob returns, so it finishes later from its own
    // thread.
    assertTrue(task.onStartJob(null));
    // Waits up to 10 seconds; the assert below fails if the job never called jobFinished.
    AppExampleTest.runUntil(job::getIsJobFinished);
    assertTrue(job.getIsJobFinished());
    // The fetch records an error naming LocationFetcher in the stored errors.
    assertTrue(js("DataModule.getStoredErrors").contains("LocationFetcher"));
  }
}
