/*
 * On a yes answer, runs OneEntityRemoveTask through a TaskRunner built with the row's activity,
 * true and the row's resource ids. Exceptions while starting are printed.
 */
package com.MitaZa.Virnauta.home.items;

import com.MitaZa.Common.dialog.ConfirmListener;
import com.MitaZa.Common.image.TaskRunner;

final class OneEntityRemoveConfirm implements ConfirmListener {
    final OneEntityItem owner;

    OneEntityRemoveConfirm(OneEntityItem owner) { this.owner = owner; }
    public final void onYes() {
        try {
            TaskRunner myRunner = new TaskRunner(this.owner.activity, true, this.owner.getResourceIds());
            // The task reaches the row and its host through this object's owner.
            myRunner.setCallback(new OneEntityRemoveTask(this));
            myRunner.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
