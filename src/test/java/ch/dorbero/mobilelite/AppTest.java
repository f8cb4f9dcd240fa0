/*
 * Checks that the App started by Robolectric exposes a single AppComponent, that the component
 * builds every binding it declares, and that the analytics wrapper exists after start. It also
 * checks that credentials stored through the running graph can be read back by a second,
 * separately built component, the way they would be after a process restart.
 */
package ch.dorbero.mobilelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ch.dorbero.mobilelite.di.Injector;
import ch.dorbero.mobilelite.di.modules.ApplicationModule;
import ch.dorbero.mobilelite.domain.account.model.SignInRequestModel;
import ch.dorbero.mobilelite.utils.analytics.zentatix.ZentaTixWrapper;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest's App, started by Robolectric as Android would start it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startBuildsEveryBindingOfTheAppGraphAndTheAnalytics() throws Exception {
        AppComponent component = App.get().getComponent();

        // The component from App.get() must be the very instance that Injector finds for the
        // application, so both lookups share one graph.
        assertSame(component, Injector.getComponent(RuntimeEnvironment.getApplication(), AppComponent.class));
        // Each method is invoked with no arguments, so every method declared on AppComponent has
        // to be a parameterless accessor, or invoke throws and the test fails.
        for (Method binding : AppComponent.class.getMethods()) {
            // The method name is the failure message, so a null binding is reported by name.
            assertNotNull(binding.getName(), binding.invoke(component));
        }
        assertNotNull(ZentaTixWrapper.getInstance());
    }

    @Test
    public void storedCredentialsOutliveTheGraph() {
        SignInRequestModel credentials = new SignInRequestModel();
        credentials.setUsername("anna");
        credentials.setPassword("secret");
        // The credentials are stored through the first graph's reLoginProvider.
        App.get().getComponent().reLoginProvider().putSignInRequestModel(credentials);

        // a new graph, as after a restart of the process
        AppComponent restarted = DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(App.get()))
                .build();

        // Only stored data links the two components, so the new graph has to find the credentials
        // there.
        assertTrue(restarted.reLoginProvider().possibleAuth());
        assertEquals("anna", restarted.reLoginProvider().getSignInModel().getUsername());
        // The session provider reads the same stored password as the re-login provider.
        assertEquals("secret", restarted.sessionProvider().getPassword());
    }
}
