// Stand-in for the Xamarin.Android runtime's method binding: a java agent rewrites each native n_
// method of an IGCUserPeer class into a call of invoke(), which runs the peer's method of that name.
package mono.android;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.security.ProtectionDomain;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.GeneratorAdapter;
import org.objectweb.asm.commons.Method;

public class Runtime {
    private static final Map<String, MethodHandle> methods = new ConcurrentHashMap<>();
    private static final Map<String, MethodHandle> bases = new ConcurrentHashMap<>();

    /** Binds each "n_name:signature:handler" line of a wrapper's __md_methods to the peer's name(signature). */
    public static void register(String managedType, Class<?> wrapper, String methodList) {
        try {
            Class<?> peer = TypeManager.peerClass(managedType, wrapper);
            for (String line : methodList.split("\n")) {
                String[] parts = line.split(":");
                MethodType type = MethodType.fromMethodDescriptorString(parts[1], wrapper.getClassLoader());
                // The handler part of each line is not used here. The method is looked up on the
                // Java peer class by its name after the n_ prefix, whereas Xamarin.Android uses
                // that handler to bind the managed method.
                methods.put(wrapper.getName() + "." + parts[0], MethodHandles.publicLookup().findVirtual(peer, parts[0].substring(2), type));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object invoke(Object self, String name, Object[] args) throws Throwable {
        return methods.get(self.getClass().getName() + "." + name).bindTo(TypeManager.peerOf(self)).invokeWithArguments(args);
    }

    /** The wrapper's superclass method, without virtual dispatch (C#'s base.name()). */
    public static Object base(Object self, String name, MethodType type, Object... args) throws Throwable {
        Class<?> wrapper = self.getClass();
        String key = wrapper.getName() + "." + name + type;
        MethodHandle method = bases.get(key);
        if (method == null) {
            method = MethodHandles.privateLookupIn(wrapper, MethodHandles.lookup()).findSpecial(wrapper.getSuperclass(), name, type, wrapper);
            bases.put(key, method);
        }
        return method.bindTo(self).invokeWithArguments(args);
    }

    public static void premain(String options, Instrumentation instrumentation) {
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                ClassReader reader = new ClassReader(bytes);
                if (!Arrays.asList(reader.getInterfaces()).contains("mono/android/IGCUserPeer")) {
                    return null;
                }
                ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
                reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
                    @Override
                    public MethodVisitor visitMethod(int access, String method, String descriptor, String signature, String[] exceptions) {
                        if ((access & Opcodes.ACC_NATIVE) == 0 || !method.startsWith("n_")) {
                            return super.visitMethod(access, method, descriptor, signature, exceptions);
                        }
                        access &= ~Opcodes.ACC_NATIVE;
                        GeneratorAdapter code = new GeneratorAdapter(super.visitMethod(access, method, descriptor, signature, exceptions), access, method, descriptor);
                        code.visitCode();
                        code.loadThis();
                        code.push(method);
                        code.loadArgArray();
                        code.invokeStatic(Type.getType(Runtime.class), Method.getMethod("Object invoke(Object, String, Object[])"));
                        if (code.getReturnType() == Type.VOID_TYPE) {
                            code.pop();
                        } else {
                            code.unbox(code.getReturnType());
                        }
                        code.returnValue();
                        code.endMethod();
                        return null;
                    }
                }, 0);
                return writer.toByteArray();
            }
        });
    }
}
