/*
 * Builds and runs a list of CallContext tasks, one for each module config from the DataSource that
 * is not enabled. load() first applies the current LocalizedSettings and, when JS is enabled,
 * hands them to ScriptInjector. It then registers the bridge config, creates the tasks with
 * chained MethodFinders and, when JS is enabled, registers each task as a handler. dispatch()
 * forwards a call to a snapshot of the tasks, while start() executes each task and then clears the
 * list on the main thread. The other public methods read values from the DataSource, the
 * BridgeBase or fields set in the constructor, and every method also updates the two static
 * counters shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Manages tasks execution.
 */
public final class MessageDispatcher {
  /**
   * Supplies the settings, module configs, handler registry, identity values and token decryption
   * used below.
   */
  private DataSource dataSource;
  private SdkSettings settings;
  /**
   * Filled by load(), read through copies by dispatch() and syncTasks(), and emptied on the main
   * thread after start().
   */
  private List<CallContext> tasks;
  /**
   * Holds the most recent non-null settings and is written only by setSession() under the instance
   * lock that getSession() also takes.
   */
  private LocalizedSettings session;
  private FunctionInvoker loader;
  private BridgeBase config;
  /**
   * The application context is kept rather than the caller's, so this field is not tied to the
   * lifetime of a shorter-lived context.
   */
  private Context appContext;
  // Counters that drive the branch choices below
  private static int branchCounter;
  /**
   * Every update takes the sum modulo 128, so both counters stay within 0 to 127 and cannot
   * overflow.
   */
  private static int stepCounter = 1;
  /**
   * XORed into each character by decodeString(); only its low 16 bits survive the char cast.
   */
  private static long decodeKey = -8225606554011522694L;

  /**
   * Tasks run in list order on the calling thread; the list is iterated directly, so no task may
   * be added while this loop runs.
   */
  public final void start() {
    int step = stepCounter + 13;
    branchCounter = step % 128;
    int parity = step % 2;
    Iterator<CallContext> iterator = tasks.iterator();
    while (iterator.hasNext()) {
      iterator.next().execute();
      int next = branchCounter + 9;
      stepCounter = next % 128;
      int nextParity = next % 2;
    }
    // Clearing is posted to the main thread, so a dispatch() that starts before it runs still
    // reaches the tasks through its own copy.
    ThreadHelper.runOnMain(new SafeRunnable() {
      @Override
      public final void doWork() {
        tasks.clear();
      }
    });
  }

  /**
   * No tasks exist until load() is called, and context must be non-null because its application
   * context is read at once.
   */
  public MessageDispatcher(Context context, DataSource dataSource,
                           SdkSettings settings, FunctionInvoker loader,
                           BridgeBase config) {
    this.dataSource = dataSource;
    this.settings = settings;
    this.loader = loader;
    this.config = config;
    this.appContext = context.getApplicationContext();
    tasks = new ArrayList<>();
  }

  // region Control
  public final void load() {
    int step = branchCounter + 65;
    stepCounter = step % 128;
    int parity = step % 2;
    // When no settings are current, the stored session and the script template are both left
    // unchanged.
    LocalizedSettings session = this.dataSource.getCurrentSettings();
    if (session != null) {
      int next = branchCounter + 83;
      stepCounter = next % 128;
      if (next % 2 == 0) {
        applySession(session);
        boolean jsEnabled = config.isJsEnabled();
        int length = ((Object[]) null).length;
        if (jsEnabled) {
          ScriptInjector.setScriptTemplate(session);
        }
      } else {
        applySession(session);
        // if js is enabled, pass the settings to ScriptInjector
        if (config.isJsEnabled()) {
          ScriptInjector.setScriptTemplate(session);
        }
      }
    }

    // The bridge config is registered before any task is created, so tasks built below share a
    // registry that already holds it.
    this.dataSource.getRegistry().register(decodeString("", 51257 - (ViewConfiguration
        .getMaximumDrawingCacheSize() >> 24)).intern(), config);

    // add a task for every config that is not enabled
    for (String moduleName : this.dataSource.getConfigs().keySet()) {
      ModuleConfig current = this.dataSource.getConfigs().get(moduleName);
      if (!current.isEnabled()) {
        MethodFinder finder = buildFinder(current);
        addTask(new CallContext(this, loader, config, finder, this.dataSource.getRegistry()));
      }
    }

    // Runs only after all tasks have been added, so every task just created can be registered as a
    // handler.
    syncTasks(dataSource, config);
  }
  // endregion

  private MethodFinder buildFinder(ModuleConfig config) {
    int step = stepCounter + 23;
    branchCounter = step % 128;
    if (step % 2 != 0) {
      ((MessageDispatcher) null).hashCode();
    }
    // Builds a chain by looking up the config keyed by this config's URL and recursing until a
    // lookup returns null. For example, if A points to B and B's URL is not a key, the result is
    // MethodFinder(A, MethodFinder(B, null)). The URLs must not form a cycle, or the recursion
    // never stops.
    if (config != null) {
      ModuleConfig parent = this.dataSource.getConfigs().get(config.getUrl());
      return new MethodFinder(config, buildFinder(parent));
    }
    int next = branchCounter + 107;
    stepCounter = next % 128;
    if (next % 2 == 0) {
      ((MessageDispatcher) null).hashCode();
    }
    return null;
  }

  // region Accessors
  public final String getAppKey() {
    int step = branchCounter + 39;
    stepCounter = step % 128;
    int parity = step % 2;
    // Read from the DataSource on every call and not cached.
    String appKey = this.dataSource.getAppKey();
    int next = stepCounter + 95;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      ((MessageDispatcher) null).hashCode();
    }
    return appKey;
  }

  public final String getVersion() {
    int step = branchCounter + 29;
    stepCounter = step % 128;
    int parity = step % 2;
    String version = this.dataSource.getVersion();
    int next = stepCounter + 41;
    branchCounter = next % 128;
    int nextParity = next % 2;
    return version;
  }

  public final String getUserId() {
    int step = stepCounter + 123;
    branchCounter = step % 128;
    int parity = step % 2;
    String userId = this.dataSource.getUserId();
    int next = stepCounter + 35;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      ((MessageDispatcher) null).hashCode();
    }
    return userId;
  }

  /**
   * Unlike the identity accessors, the token comes from the bridge config rather than the
   * DataSource.
   */
  public final String getToken() {
    int step = stepCounter + 5;
    branchCounter = step % 128;
    String token;
    if (step % 2 == 0) {
      token = this.config.getToken();
    } else {
      token = this.config.getToken();
      ((MessageDispatcher) null).hashCode();
    }
    int next = stepCounter + 39;
    branchCounter = next % 128;
    int nextParity = next % 2;
    return token;
  }

  public final String getBaseUrl() {
    int step = branchCounter + 35;
    stepCounter = step % 128;
    int parity = step % 2;
    String baseUrl = this.config.getBaseUrl();
    int next = stepCounter + 23;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    return baseUrl;
  }

  public final String getSafeToken() {
    int step = branchCounter + 37;
    stepCounter = step % 128;
    int parity = step % 2;
    String safeToken = getToken();
    // An empty token, or one equal to either decoded marker value, yields null and is never passed
    // to decryption.
    if (TextUtils.isEmpty(safeToken)
        || decodeString("", 541 - View.MeasureSpec.getSize(0)).intern().equals(safeToken)
        || decodeString("", Color.green(0) + 1741).intern().equals(safeToken)) {
      return null;
    }
    // getToken() is read a second time here, and the DataSource decrypts that value.
    String decrypted = this.dataSource.decryptToken(getToken());
    int next = stepCounter + 95;
    branchCounter = next % 128;
    int nextParity = next % 2;
    return decrypted;
  }

  public final String getSdkVersion() {
    int step = stepCounter + 55;
    branchCounter = step % 128;
    int parity = step % 2;
    String sdkVersion = this.dataSource.getSdkVersion();
    int next = branchCounter + 119;
    stepCounter = next % 128;
    if (next % 2 == 0) {
      int quotient = 80 / 0;
    }
    return sdkVersion;
  }

  public final String getHost() {
    int step = branchCounter + 99;
    stepCounter = step % 128;
    String host;
    if (step % 2 != 0) {
      host = this.dataSource.getHost();
    } else {
      host = this.dataSource.getHost();
      int quotient = 12 / 0;
    }
    int next = branchCounter + 115;
    stepCounter = next % 128;
    if (next % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    return host;
  }

  // endregion

  /**
   * Passes the call to every registered task.
   * @param name Name of the function
   * @param arguments Arguments of the function
   */
  public final void dispatch(String name, List<Object> arguments) {
    // A snapshot is iterated, so tasks added or cleared during a call do not disturb the loop;
    // every task gets the same argument list object, and a change one task makes to it is seen by
    // later tasks.
    Iterator<CallContext> iterator = copyTasks().iterator();
    while (iterator.hasNext()) {
      int step = stepCounter + 35;
      branchCounter = step % 128;
      iterator.next().invoke(name, arguments);
      if (step % 2 != 0) {
        int length = ((Object[]) null).length;
      }
    }
    int step = stepCounter + 39;
    branchCounter = step % 128;
    if (step % 2 != 0) {
      int length = ((Object[]) null).length;
    }
  }

  public final Context getContext() {
    int base = branchCounter;
    int step = base + 41;
    stepCounter = step % 128;
    int parity = step % 2;
    // Returns the application context captured in the constructor.
    Context context = this.appContext;
    int next = base + 89;
    stepCounter = next % 128;
    int nextParity = next % 2;
    return context;
  }

  private void addTask(CallContext context) {
    int step = branchCounter + 43;
    stepCounter = step % 128;
    // Appends without taking the lock that copyTasks() holds.
    tasks.add(context);
    if (step % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    int next = stepCounter + 11;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      int length = ((Object[]) null).length;
    }
  }

  private void applySession(LocalizedSettings session) {
    int step = stepCounter + 35;
    branchCounter = step % 128;
    int parity = step % 2;
    // Delegates to setSession(), which ignores null.
    setSession(session);
    int next = branchCounter + 91;
    stepCounter = next % 128;
    int nextParity = next % 2;
  }

  /**
   * Synchronized so it pairs with setSession() and sees the latest value written there.
   */
  protected final synchronized LocalizedSettings getSession() {
    int step = branchCounter + 11;
    int current = stepCounter = step % 128;
    int parity = step % 2;
    LocalizedSettings localizedSettings = session;
    int next = current + 39;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      int quotient = 22 / 0;
    }
    return localizedSettings;
  }

  public final SdkSettings getSettings() {
    int step = stepCounter + 29;
    branchCounter = step % 128;
    SdkSettings settings;
    if (step % 2 == 0) {
      settings = this.settings;
    } else {
      settings = this.settings;
      int length = ((Object[]) null).length;
    }
    return settings;
  }

  private synchronized void setSession(LocalizedSettings newSession) {
    int base = branchCounter;
    int step = base + 27;
    stepCounter = step % 128;
    if (step % 2 == 0) {
      int length = ((Object[]) null).length;
      // A null value leaves the previous session in place.
      if (newSession == null) {
        return;
      }
    } else if (newSession == null) {
      return;
    }
    session = newSession;
    base += 49;
    stepCounter = base % 128;
    int parity = base % 2;
  }

  /**
   * Registers every task's handler under its finder name when js is enabled.
   * @param source holds the handler registry
   * @param config bridge settings
   */
  private synchronized void syncTasks(DataSource source, BridgeBase config) {
    int step = branchCounter + 103;
    stepCounter = step % 128;
    int parity = step % 2;
    // When JS is disabled, no task is registered as a handler.
    if (config.isJsEnabled()) {
      int next = stepCounter + 67;
      branchCounter = next % 128;
      int nextParity = next % 2;
      Iterator<CallContext> iterator = this.copyTasks().iterator();
      while (iterator.hasNext()) {
        int inner = branchCounter + 23;
        stepCounter = inner % 128;
        int innerParity = inner % 2;
        CallContext it = iterator.next();
        // Each task is registered under the name of the first finder in its chain.
        source.getRegistry().getHandlers().register(it.getFinder().getName(), it);
      }
    }
  }

  /**
   * Returns a new list copied under the lock, so callers can iterate it without holding the lock.
   */
  private synchronized List<CallContext> copyTasks() {
    int step = branchCounter + 81;
    stepCounter = step % 128;
    if (step % 2 == 0) {
      List<CallContext> current = tasks;
      int quotient = 40 / 0;
      if (current != null) {
        return new ArrayList<>(tasks);
      }
    } else if (tasks != null) {
      return new ArrayList<>(tasks);
    }
    ArrayList<CallContext> result = new ArrayList<>();
    int next = branchCounter + 73;
    stepCounter = next % 128;
    if (next % 2 == 0) {
      int quotient = 86 / 0;
    }
    return result;
  }

  private static String decodeString(String encoded, int offset) {
    char[] source = encoded != null ? encoded.toCharArray() : null;
    String decoded;
    // The offset and index live in shared SyncState fields, so the lock keeps concurrent decodes
    // from overwriting each other's values.
    synchronized (SyncState.lock) {
      SyncState.offset = offset;
      char[] result = new char[source.length];
      SyncState.sequence = 0;
      while (SyncState.sequence < source.length) {
        // Each character is XORed with its index times the offset and then with decodeKey. For
        // example, with an offset of 10, the character at index 3 is XORed with 30 and then with
        // the key.
        result[SyncState.sequence] = (char) (source[SyncState.sequence]
            ^ SyncState.sequence * SyncState.offset ^ decodeKey);
        SyncState.sequence++;
      }
      decoded = new String(result);
    }
    return decoded;
  }
}
