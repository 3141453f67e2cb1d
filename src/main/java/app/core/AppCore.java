/*
 * Final subclass of AppBase that adds no members of its own.
 */
package app.core;

import core.AppBase;

public final class AppCore extends AppBase
{
}
