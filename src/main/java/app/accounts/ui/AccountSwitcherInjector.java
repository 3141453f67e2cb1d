package app.accounts.ui;

/**
 * Implemented by the Hilt component; it fills the dialog's injected members.
 */
public interface AccountSwitcherInjector
{
    void inject(final AccountSwitcherDialog dialog);
}
