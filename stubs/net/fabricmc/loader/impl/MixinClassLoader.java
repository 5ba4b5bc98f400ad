package net.fabricmc.loader.impl;

import static org.objectweb.asm.Opcodes.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.*;

/**
 * Stand-in for Fabric Loader's class loader and Mixin. As the JVM's system class loader, it loads the
 * class path itself and merges each mixin of every mod's mixin config into its target as that loads:
 * an @Inject handler is called at HEAD or before the last return (TAIL), and a cancelled one makes the
 * target return at once. Other methods are added as they are.
 */
public class MixinClassLoader extends ClassLoader {
  private static final String CI = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";
  private final Map<String, List<ClassNode>> mixins = new HashMap<>();

  public MixinClassLoader(ClassLoader parent) throws IOException {
    super(parent);
    for (URL mod : Collections.list(parent.getResources("fabric.mod.json"))) {
      JsonObject json = read(mod);
      if (json.has("mixins")) for (JsonElement config : json.getAsJsonArray("mixins")) {
        JsonObject mixinConfig = read(parent.getResource(config.getAsString()));
        for (String side : new String[] {"mixins", "client"}) if (mixinConfig.has(side))
          for (JsonElement name : mixinConfig.getAsJsonArray(side))
            addMixin((mixinConfig.get("package").getAsString() + "." + name.getAsString()).replace('.', '/'));
      }
    }
  }

  private static JsonObject read(URL url) throws IOException {
    try (InputStreamReader reader = new InputStreamReader(url.openStream())) {
      return JsonParser.parseReader(reader).getAsJsonObject();
    }
  }

  private void addMixin(String name) throws IOException {
    byte[] bytes = getParent().getResourceAsStream(name + ".class").readAllBytes();
    ClassNode mixin = new ClassNode();
    new ClassReader(bytes).accept(mixin, 0);
    for (Object target : (List<?>) value(annotation(mixin.invisibleAnnotations, "Mixin"), "value")) {
      String targetName = ((Type) target).getInternalName();
      ClassNode remapped = new ClassNode();
      new ClassReader(bytes).accept(new ClassRemapper(remapped, new SimpleRemapper(name, targetName)), 0);
      mixins.computeIfAbsent(targetName, k -> new ArrayList<>()).add(remapped);
    }
  }

  @Override
  protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
    Class<?> loaded = findLoadedClass(name);
    if (loaded != null) return loaded;
    URL url = getParent().getResource(name.replace('.', '/') + ".class");
    if (url == null || name.startsWith("java.") || name.equals(getClass().getName())
        || !url.getProtocol().matches("file|jar")) return super.loadClass(name, resolve);
    try (InputStream in = url.openStream()) {
      byte[] bytes = merge(in.readAllBytes(), mixins.getOrDefault(name.replace('.', '/'), List.of()));
      return defineClass(name, bytes, 0, bytes.length);
    } catch (IOException e) {
      throw new ClassNotFoundException(name, e);
    }
  }

  private static byte[] merge(byte[] bytes, List<ClassNode> mixins) {
    if (mixins.isEmpty()) return bytes;
    ClassNode target = new ClassNode();
    new ClassReader(bytes).accept(target, 0);
    for (ClassNode mixin : mixins) for (MethodNode handler : mixin.methods) {
      // Only methods are copied, under their own names; Mixin also merges a mixin's fields and
      // gives handlers prefixed names.
      if (handler.name.equals("<init>")) continue;
      target.methods.add(handler);
      AnnotationNode inject = annotation(handler.invisibleAnnotations, "injection/Inject");
      if (inject == null) continue;
      String at = (String) value((AnnotationNode) value(inject, "at"), "value");
      for (Object method : (List<?>) value(inject, "method"))
        inject(target, handler, (String) method, at, Boolean.TRUE.equals(value(inject, "cancellable")));
    }
    ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
    target.accept(writer);
    return writer.toByteArray();
  }

  private static void inject(ClassNode target, MethodNode handler, String name, String at, boolean cancellable) {
    MethodNode method = target.methods.stream().filter(m -> m.name.equals(name)).findFirst()
        .orElseThrow(() -> new IllegalStateException("@Inject target " + name + " not found in " + target.name));
    Type returnType = Type.getReturnType(method.desc);
    String info = returnType == Type.VOID_TYPE ? CI : CI + "Returnable";
    InsnList call = new InsnList();
    call.add(new TypeInsnNode(NEW, info));
    call.add(new InsnNode(DUP));
    call.add(new MethodInsnNode(INVOKESPECIAL, info, "<init>", "()V"));
    call.add(new VarInsnNode(ASTORE, method.maxLocals));
    // Assumes an instance target: this is loaded and arguments start at slot 1, and the handler
    // always gets every argument, whereas Mixin also handles static targets and handlers that take
    // only the callback info.
    call.add(new VarInsnNode(ALOAD, 0));
    int slot = 1;
    for (Type argument : Type.getArgumentTypes(method.desc)) {
      call.add(new VarInsnNode(argument.getOpcode(ILOAD), slot));
      slot += argument.getSize();
    }
    call.add(new VarInsnNode(ALOAD, method.maxLocals));
    call.add(new MethodInsnNode(INVOKESPECIAL, target.name, handler.name, handler.desc));
    if (cancellable) {
      LabelNode proceed = new LabelNode();
      call.add(new VarInsnNode(ALOAD, method.maxLocals));
      call.add(new MethodInsnNode(INVOKEVIRTUAL, info, "isCancelled", "()Z"));
      call.add(new JumpInsnNode(IFEQ, proceed));
      if (returnType != Type.VOID_TYPE) {
        call.add(new VarInsnNode(ALOAD, method.maxLocals));
        call.add(new MethodInsnNode(INVOKEVIRTUAL, info, "getReturnValue", "()Ljava/lang/Object;"));
        call.add(new TypeInsnNode(CHECKCAST, returnType.getInternalName()));
      }
      call.add(new InsnNode(returnType.getOpcode(IRETURN)));
      call.add(proceed);
      call.add(new FrameNode(F_SAME, 0, null, 0, null));
    }
    if (at.equals("HEAD")) {
      method.instructions.insert(call);
      return;
    }
    // Any at value other than HEAD goes before the last return only; Mixin's RETURN goes before
    // every return, and Mixin has other injection points.
    AbstractInsnNode last = method.instructions.getLast();
    while (last.getOpcode() < IRETURN || last.getOpcode() > RETURN) last = last.getPrevious();
    method.instructions.insertBefore(last, call);
  }

  private static AnnotationNode annotation(List<AnnotationNode> annotations, String name) {
    if (annotations != null) for (AnnotationNode annotation : annotations)
      if (annotation.desc.equals("Lorg/spongepowered/asm/mixin/" + name + ";")) return annotation;
    return null;
  }

  private static Object value(AnnotationNode annotation, String name) {
    for (int i = 0; i < annotation.values.size(); i += 2) if (annotation.values.get(i).equals(name)) return annotation.values.get(i + 1);
    return null;
  }
}
