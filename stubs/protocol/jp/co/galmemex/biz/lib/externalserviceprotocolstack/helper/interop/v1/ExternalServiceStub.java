/*
 * Stand-in for the service-protocol library's service stub (the maker's own library is not served
 * by any registry). It is the binder a service returns from onBind; a client in the same process
 * handshakes through it, calls the @Invocable methods of the registered function groups by name
 * and receives the events the service posts. dispose() disposes the groups that are Disposable.
 */
package jp.co.galmemex.biz.lib.externalserviceprotocolstack.helper.interop.v1;

import android.content.Context;
import android.os.Binder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import jp.co.galmemex.biz.lib.externalserviceprotocolstack.helper.interop.annotation.Invocable;
import jp.co.galmemex.biz.lib.externalserviceprotocolstack.helper.util.Disposable;
import jp.co.galmemex.biz.lib.externalserviceprotocolstack.protocol.EventInfo;

public class ExternalServiceStub extends Binder {

    private final Context mContext;
    private final String mServiceName;
    private final OnHandshakingListener mOnHandshakingListener;
    private final FunctionStore mFunctionStore = new FunctionStore();
    private final List<Consumer<EventInfo>> mEventListeners = new CopyOnWriteArrayList<>();

    private ExternalServiceStub(Builder builder) {
        mContext = builder.mContext;
        mServiceName = builder.mServiceName;
        mOnHandshakingListener = builder.mOnHandshakingListener;
    }

    public Context getContext() {
        return mContext;
    }

    public String getServiceName() {
        return mServiceName;
    }

    public FunctionStore getFunctionStore() {
        return mFunctionStore;
    }

    /**
     * The client's handshake: the service registers its function groups here.
     */
    public void handshake() {
        if (mOnHandshakingListener != null) {
            mOnHandshakingListener.onHandshaking();
        }
    }

    /**
     * Calls the @Invocable method of that name and number of arguments on the first registered
     * group that has one. The text arguments are converted to the method's parameter types. An
     * exception the method throws reaches the caller as it is.
     */
    public Object invoke(String function, String... args) throws Exception {
        for (Object group : mFunctionStore.mFunctions) {
            for (Method method : group.getClass().getMethods()) {
                if (method.isAnnotationPresent(Invocable.class) && method.getName().equals(function)
                        && method.getParameterCount() == args.length) {
                    Class<?>[] types = method.getParameterTypes();
                    Object[] values = new Object[args.length];
                    for (int i = 0; i < args.length; i++) {
                        values[i] = convert(args[i], types[i]);
                    }
                    try {
                        return method.invoke(group, values);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        throw cause instanceof Exception ? (Exception) cause : new RuntimeException(cause);
                    }
                }
            }
        }
        throw new NoSuchMethodException("No function " + function + " with " + args.length + " arguments");
    }

    private static Object convert(String value, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return Integer.parseInt(value);
        } else if (type == long.class || type == Long.class) {
            return Long.parseLong(value);
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.parseBoolean(value);
        } else if (type == double.class || type == Double.class) {
            return Double.parseDouble(value);
        }
        return value;
    }

    public void addEventListener(Consumer<EventInfo> listener) {
        mEventListeners.add(listener);
    }

    public void postEvent(EventInfo eventInfo) {
        for (Consumer<EventInfo> listener : mEventListeners) {
            listener.accept(eventInfo);
        }
    }

    public void dispose() {
        for (Object group : mFunctionStore.mFunctions) {
            if (group instanceof Disposable) {
                ((Disposable) group).dispose();
            }
        }
        mFunctionStore.mFunctions.clear();
        mEventListeners.clear();
    }

    /**
     * The function groups registered with the stub.
     */
    public static class FunctionStore {
        private final List<Object> mFunctions = new ArrayList<>();

        public FunctionStore add(Object functions) {
            mFunctions.add(functions);
            return this;
        }
    }

    public static class Builder {
        private final Context mContext;
        private String mServiceName;
        private OnHandshakingListener mOnHandshakingListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setServiceName(String serviceName) {
            mServiceName = serviceName;
            return this;
        }

        public Builder setOnHandshakingListener(OnHandshakingListener listener) {
            mOnHandshakingListener = listener;
            return this;
        }

        public ExternalServiceStub build() {
            return new ExternalServiceStub(this);
        }
    }
}
