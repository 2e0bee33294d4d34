package app.eula;

/**
 * Marks an activity that shows the licence agreement itself; AcceptEulaListener tests for it.
 */
public interface EulaActivity {
}
