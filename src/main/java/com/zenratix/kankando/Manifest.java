/*
 * Holds permission names as string constants, each prefixed with this package's name and grouped
 * in a nested class, so callers can write Manifest.permission.NAME instead of repeating the
 * literal.
 */
package com.zenratix.kankando;

public final class Manifest {
  /**
   * Each field name repeats the last dot segment of its value. Because these are static final
   * String constants, the compiler copies them into calling classes, so those callers must be
   * rebuilt whenever a value changes.
   */
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.zenratix.kankando.permission.MIPUSH_RECEIVE";
    public static final String TT_PANGOLIN = "com.zenratix.kankando.openadsdk.permission.TT_PANGOLIN";
    public static final String C2D_MESSAGE = "com.zenratix.kankando.permission.C2D_MESSAGE";
    public static final String bridge = "com.zenratix.kankando.andpermission.bridge";
    public static final String PUSH_WRITE_PROVIDER = "com.zenratix.kankando.permission.PUSH_WRITE_PROVIDER";
    public static final String PROCESS_PUSH_MSG = "com.zenratix.kankando.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER = "com.zenratix.kankando.permission.PUSH_PROVIDER";
    public static final String MESSAGE = "com.zenratix.kankando.push.permission.MESSAGE";
  }
}
