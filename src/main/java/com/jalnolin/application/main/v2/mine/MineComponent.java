/*
 * Fragment-scoped subcomponent that exposes the Me tab's presenter and injects a CommToolbar; its
 * scoped bindings last as long as the component instance.
 */
package com.jalnolin.application.main.v2.mine;

import com.jalnolin.common.dagger.scopes.PerFragment;
import com.jalnolin.common.widget.CommToolbar;

import dagger.Subcomponent;

@PerFragment
@Subcomponent
public interface MineComponent {

    MinePresenter minePresenter();

    void inject(CommToolbar toolbar);
}
