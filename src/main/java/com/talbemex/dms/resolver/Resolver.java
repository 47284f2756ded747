/*
 * Sends payloads to a resolve service and delivers results or errors to a listener. The Builder
 * checks the session and listener, then builds a ResolverFactory from the app-context
 * configuration and the session settings. That factory backs a ResolveDispatcher, and the listener
 * is wrapped in a ResolveResultPoster. resolve hands payloads to the dispatcher with a callback
 * that forwards each outcome to the poster, and start and stop resume or pause that poster.
 */
package com.talbemex.dms.resolver;

import com.talbemex.ResolveDispatcher;
import com.talbemex.ResolveResultPoster;
import com.talbemex.ResolverFactory;
import com.talbemex.SessionConfig;
import com.talbemex.dms.R;
import com.talbemex.dms.internal.SdkInitProvider;
import com.talbemex.dms.payload.Payload;
import com.talbemex.dms.readers.ReaderException;
import com.talbemex.dms.session.SdkSession;
import com.talbemex.dms.session.SessionConfigAccessor;
import com.talbemex.dms.session.SessionSettings;

public class Resolver
{
    public enum ResolveError
    {
        Error_Invalid_License_Key,
        Error_Network,
        Error_Invalid_Response,
        Error_Unsupported_Resolver,
        Error_Unsupported_Symbology,
        Error_Secure_Watermark_Failure,
        None
    }

    public static class Builder
    {
        private ResolveListener listener;
        private SdkSession session;

        protected Builder( SdkSession session ) { this.session = session; }

        public Resolver build() throws ReaderException
        {
            if ( session == null ) { throw new ReaderException( R.string.error_dms_reader_invalid_session ); }
            if ( listener == null ) { throw new ReaderException( R.string.error_dms_resolver_no_listener ); }

            SessionConfig sessionConfig = new SessionConfig( SdkInitProvider.getAppContext() );
            SessionSettings sessionSettings = new SessionConfigAccessor( session ).getSessionConfig();

            ResolverFactory factory = new ResolverFactory( sessionConfig, sessionSettings );
            return new Resolver( factory, listener );
        }

        public Builder setResultListener(ResolveListener listener) { this.listener = listener; return this; }
    }

    private final ResolveDispatcher payloadResolver;
    private final ResolveResultPoster listenerAdapter;

    /**
     * Forwards dispatcher outcomes unchanged to the poster, which delivers them to the listener.
     */
    private final ResolveDispatcher.ResolveCallback resolveCallback =
        new ResolveDispatcher.ResolveCallback()
        {
            @Override
            public void onError( Payload payload, ResolveError error )
            {
                listenerAdapter.postError( payload, error );
            }

            @Override
            public void onPayloadResolved( ResolvedContent resolvedContent )
            {
                listenerAdapter.postResult( resolvedContent );
            }
        };

    public static Builder Builder( SdkSession session ) { return new Builder( session ); }

    /**
     * Payloads whose version is "v11" are skipped without any callback, so the listener hears
     * nothing for them. payload must be non-null and must report a version.
     */
    public void resolve( Payload payload )
    {
        if (false == payload.getPayloadVersion().equals("v11")) {
            payloadResolver.resolve(payload, resolveCallback);
        }
    }

    public void release() {}

    public void start()
    {
        listenerAdapter.resume();
    }

    public void stop()
    {
        listenerAdapter.pause();
    }

    /**
     * Takes the dispatcher and poster directly; public callers reach the other constructor through
     * the Builder.
     */
    Resolver( ResolveDispatcher payloadResolver, ResolveResultPoster listenerAdapter )
    {
        this.payloadResolver = payloadResolver;
        this.listenerAdapter = listenerAdapter;
    }

    Resolver( ResolverFactory factory, ResolveListener listener )
    {
        this( new ResolveDispatcher( factory ), new ResolveResultPoster( listener ) );
    }
}
