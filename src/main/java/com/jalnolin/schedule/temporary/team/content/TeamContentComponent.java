/*
 * Dagger subcomponent that hands each team member page its TeamContentPresenter.
 */
package com.jalnolin.schedule.temporary.team.content;

import dagger.Subcomponent;

@Subcomponent
public interface TeamContentComponent {
    TeamContentPresenter presenter();
}
