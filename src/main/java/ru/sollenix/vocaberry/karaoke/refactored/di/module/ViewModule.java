/*
 * Declares a Dagger module that has no provider methods and contributes no bindings.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import dagger.Module;

@Module
public class ViewModule {
}
