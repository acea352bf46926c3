/*
 * A single Function2 whose kind selects one of four binary operations: comparing two backups with
 * DropboxV7, comparing them with DriveV3, joining values into a comma-separated string, or adding
 * an element to a coroutine context.
 */
package app.wrappers;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import mic.app.gastosdiarios.dropbox.DropboxV7;
import mic.app.gastosdiarios.google.DriveV3;
import mic.app.gastosdiarios.models.ModelFileBackup;

/** Two-argument function whose behaviour is selected by {@code kind}. */
public final class BinaryFunctionRouter implements Function2 {
  public final int kind;

  public BinaryFunctionRouter(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    switch (this.kind) {
      case 0:
        return DropboxV7.compareBackups(
            (ModelFileBackup) first, (ModelFileBackup) second);
      case 1:
        // Works as a fold step: starting from "", folding in a gives "a", and then folding in b
        // gives "a, b".
        return ((String) first).isEmpty() ? second.toString() : first + ", " + second;
      case 2:
        return ((CoroutineContext) first).plus((CoroutineContext.Element) second);
      default:
        return DriveV3.compareBackups(
            (ModelFileBackup) first, (ModelFileBackup) second);
    }
  }
}
